package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.BaseActivity;

public final class HideViewRunnable implements Runnable
{
	
	public HideViewRunnable( BaseActivity activity )
	{
		this.activity = activity;
	}

	public final void run()
	{
		// The popup also gives up its layout space.
		activity.popupView.setVisibility( View.GONE );
	}


	
	private BaseActivity activity;
}
