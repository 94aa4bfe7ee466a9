package unnamed;

import cn.ralvavio.client1260255.BaseActivity;

public final class HideViewRunnable implements Runnable
{
	
	public HideViewRunnable( BaseActivity activity1 )
	{
		activity = activity1;
	}

	public final void run()
	{
		// 8 is View.GONE, so the popup also gives up its layout space.
		activity.popupView.setVisibility( 8 );
	}


	
	private BaseActivity activity;
}
