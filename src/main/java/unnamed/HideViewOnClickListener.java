/*
 * On any click, sets the activity's popupView to GONE, removing it from layout rather than only
 * making it invisible.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.BaseActivity;

public final class HideViewOnClickListener implements android.view.View.OnClickListener
{
	
	public HideViewOnClickListener( BaseActivity activity )
	{
		this.activity = activity;
	}

	public final void onClick( View view )
	{
		activity.popupView.setVisibility( View.GONE );
	}

	private BaseActivity activity;
}
