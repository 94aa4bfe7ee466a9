/*
 * Runnable that GridLoadTask posts on failure. It shows an alert with the exception's message, a
 * retry button wired to ErrorDialogRetryListener and a cancel button wired to
 * ErrorDialogCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.view.CListGridImgTxtView;

final class LoadErrorDialog implements Runnable {

	/**
	 * Package-visible so that both button listeners can reach the grid view through this task.
	 */
	final GridLoadTask parent;
	private Exception error;
	
	LoadErrorDialog(GridLoadTask parent, Exception ex) {
		this.parent = parent;
		this.error = ex;
	}
	
	@Override
	public final void run() {
		// Any exception while building or showing the dialog is dropped, and no dialog appears.
		try {
            new AlertDialog.Builder(CListGridImgTxtView.activityOf(this.parent.view))
                    .setIcon(R.drawable.ic_prompt)
                    .setTitle(R.string.dialogTitleLoadError)
                    .setMessage(this.error.getMessage())
                    .setPositiveButton(R.string.dialogTextLoadErrorRetry, new ErrorDialogRetryListener(this))
                    .setNegativeButton(R.string.dialogTextLoadErrorCancel, new ErrorDialogCancelListener(this))
                    .show();
        } catch (Exception ex) {}
	}
}
