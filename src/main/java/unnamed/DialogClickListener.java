/*
 * Handles clicks on the dialog of an AlertDialogActivity. In result mode it ends the activity with
 * a result or returns to main; otherwise it runs the activity's action, if one is set.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralvavio.client1260255.component.AlertDialogActivity;
import cn.ralvavio.client1260255.main;

/**
 * Dialog Listener
 */
public final class DialogClickListener
  implements DialogInterface.OnClickListener
{
  private AlertDialogActivity activity;
  
  public DialogClickListener(AlertDialogActivity alertDialogActivity)
  {
    activity = alertDialogActivity;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    if (AlertDialogActivity.isResultMode(activity)) {
      // Types 1, 2 and 6 set a result code equal to the type before finish is called. Any other
      // unlisted type finishes with no result set.
      switch ( AlertDialogActivity.getResultType(activity))
      {
        case 1:
        	activity.setResult(1);
        	break;
        	
        case 2:
        	activity.setResult(2);
        	break;
        
    	// Types 7 and 8 bring main to the top of the task with CLEAR_TOP plus SINGLE_TOP, reusing
    	// an existing instance, and return before finish. Type 8 also adds RELOAD set to true.
    	case 7:
	    	Intent mainIntent=new Intent(activity,main.class);
	    	mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        activity.startActivity(mainIntent);
    		return;
    		
    	case 8:
	    	Intent i=new Intent(activity,main.class);
	    	i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			i.putExtra("RELOAD",true);
	        activity.startActivity(i);
    		return;
		
        case 6:
        	activity.setResult(6);
    		break;
        }
      activity.finish();
    }else if (AlertDialogActivity.getAction(activity)!=null){
    	ActionLauncher.runAction(activity, AlertDialogActivity.getAction(activity),null);
    }
  }
}
