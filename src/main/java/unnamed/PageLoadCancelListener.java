/*
 * Finishes the activity behind the content view that failed to load. That view is reached through
 * the error runnable's load runnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralvavio.client1260255.view.ContentShowView;

/**
 * Confirm button of the page load error dialog: finishes the activity.
 */
final class PageLoadCancelListener implements DialogInterface.OnClickListener {
	private PageLoadErrorRunnable errorRunnable;

	PageLoadCancelListener(PageLoadErrorRunnable pageLoadErrorRunnable) {
		this.errorRunnable = pageLoadErrorRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ContentShowView.getActivity(this.errorRunnable.loadRunnable.contentView).finish();
	}
}
