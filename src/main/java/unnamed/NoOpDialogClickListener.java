/*
 * Dialog click listener that does nothing, so a button given it only dismisses the dialog; the
 * activity argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralvavio.client1260255.BaseActivity;

public final class NoOpDialogClickListener implements
		android.content.DialogInterface.OnClickListener {
	
	public NoOpDialogClickListener(BaseActivity activity)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
