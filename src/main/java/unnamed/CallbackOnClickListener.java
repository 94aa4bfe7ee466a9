/*
 * Forwards every click on the attached view to the activity's callback onClicked, whichever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.BaseActivity;

public final class CallbackOnClickListener implements android.view.View.OnClickListener
{
	
	public CallbackOnClickListener( BaseActivity activity1 )
	{
		activity = activity1;
	}

	public final void onClick( View view )
	{
		activity.callback.onClicked();
	}

	private BaseActivity activity;
}
