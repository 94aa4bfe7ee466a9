/*
 * Click listener that forwards its stored button id, with true as the second argument, to the
 * activity's performAction.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.BaseActivity;

public final class SecondaryActionClickListener implements
		View.OnClickListener {
	
	public SecondaryActionClickListener (BaseActivity paramActivity,int paramInt)
	{
		this.activity=paramActivity;
		buttonId = paramInt;
	}
	private BaseActivity activity;
	private int buttonId;
	public final void onClick(View view)
	{
		activity.performAction(buttonId,true);
	}

}
