package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralvavio.client1260255.ChangeUsernameActivity;
import unnamed.R;

/**
 * Inflates the change-username layout, hands the password and new-name fields to a
 * ChangeUsernameClickListener on its submit button, and sets the header title.
 */
public final class ChangeUsernameView extends RelativeLayout{
	
	public ChangeUsernameView(ChangeUsernameActivity changeusernameactivity,
                              Context context) {
		
		super(context);
		activity = changeusernameactivity;
	    LayoutInflater.from(context).inflate(R.layout.chageusername, this, true);
	    
		EditText edittext = (EditText)findViewById(R.id.edtPassword);
		EditText edittext1 = (EditText)findViewById(R.id.edtNewName);
		((TextView)findViewById(R.id.btnChangeName)).setOnClickListener(new ChangeUsernameClickListener(this, changeusernameactivity, edittext, edittext1));
		changeusernameactivity.setHeaderTitle(getResources().getString(R.string.changeUsernameText), null);
		
	}
	
	 /**
	  * ChangeUsernameTask reaches this activity through listener.owner.activity for its handler,
	  * its preferences and finish.
	  */
	 final ChangeUsernameActivity activity;

}
