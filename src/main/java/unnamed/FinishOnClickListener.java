/*
 * Closes the activity it holds when its view is clicked, whatever view triggered the click.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.BaseActivity;

public final class FinishOnClickListener implements android.view.View.OnClickListener
{
	
	public FinishOnClickListener( BaseActivity activity1 )
	{
		activity = activity1;
	}

	public final void onClick( View view )
	{
		activity.finish();
	}


	private BaseActivity activity;
}
