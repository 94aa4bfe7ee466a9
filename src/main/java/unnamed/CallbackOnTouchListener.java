/*
 * Forwards each touch event on the attached view to the activity's callback onTouched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralvavio.client1260255.BaseActivity;

public final class CallbackOnTouchListener implements android.view.View.OnTouchListener
{
	
	public CallbackOnTouchListener( BaseActivity activity1 )
	{
		activity = activity1;
	}

	public final boolean onTouch( View view, MotionEvent motionevent )
	{
		activity.callback.onTouched();
		// Returning false leaves the event unconsumed, so the view still processes it normally.
		return false;
	}


	private BaseActivity activity;
}
