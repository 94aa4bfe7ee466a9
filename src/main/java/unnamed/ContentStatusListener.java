/*
 * Is run on the UI thread with a failed status, and is the listener of the list dialog it shows.
 * onClick reads indexes below actions.size() as status actions and the index right after them as
 * retry. Retry shows the progress dialog again and starts PageLoadRunnable on a new thread, unless
 * retryDisabled is set. Any other index only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralvavio.client1260255.BaseActivity;
import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.view.ContentShowView;

/**
 * Status dialog of a failed content load: the status actions, retry unless disabled, then cancel.
 */
public final class ContentStatusListener implements Runnable, DialogInterface.OnClickListener {
	private ContentShowView contentView;
	private BaseActivity activity;
	private ActionCallback2 status;

	public ContentStatusListener(ContentShowView contentShowView, BaseActivity activity, ActionCallback2 status) {
		this.contentView = contentShowView;
		this.activity = activity;
		this.status = status;
	}

	@Override
	public final void run() {
		CharSequence[] items = this.status.labels(this.activity.getString(R.string.button_retry), this.activity.getString(R.string.dialog_cancel));
		try {
			// An exception from showing the dialog is swallowed, so the posted task does not throw
			// on the UI thread.
			new AlertDialog.Builder(this.activity).setTitle(this.status.message).setItems(items, this).show();
		} catch (Exception e) {
		}
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// With two actions, indexes 0 and 1 launch them, index 2 retries unless retryDisabled is
		// set, and any higher index does nothing.
		if (which < this.status.actions.size()) {
			ActionLauncher.runActionFromContext(this.activity, (ActionItem) this.status.actions.get(which), null);
		} else if (which == this.status.actions.size() && !this.status.retryDisabled) {
			ContentShowView.getProgressDialog(this.contentView).show();
			new Thread(new PageLoadRunnable(this.contentView)).start();
		}
	}
}
