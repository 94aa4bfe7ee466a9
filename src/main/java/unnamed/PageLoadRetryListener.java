/*
 * Reuses the content view and load runnable held by the error runnable, and each press starts one
 * new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralvavio.client1260255.view.ContentShowView;

/**
 * Retry button of the page load error dialog: shows the progress dialog and reruns the load.
 */
final class PageLoadRetryListener implements DialogInterface.OnClickListener {
	private PageLoadErrorRunnable errorRunnable;

	PageLoadRetryListener(PageLoadErrorRunnable pageLoadErrorRunnable) {
		this.errorRunnable = pageLoadErrorRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog is shown before the thread starts, so it covers the whole retry.
		ContentShowView.getProgressDialog(this.errorRunnable.loadRunnable.contentView).show();
		new Thread(this.errorRunnable.loadRunnable).start();
	}
}
