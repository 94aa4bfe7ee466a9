/*
 * Pairs with the loading flag that WeiboListAdapter sets; a null error means the page loaded and
 * only the flag is cleared.
 */
package unnamed;

import android.widget.Toast;

import cn.ralvavio.client1260255.view.WeiboDetailPageView;

/**
 * Posted after a comment page's update: clears the loading flag on the UI thread, so the loading
 * row cannot start the same page again, and shows the load error if there was one.
 */
final class WeiboLoadDoneRunnable implements Runnable {
	private DetailRefreshTask task;
	private String error;

	WeiboLoadDoneRunnable(DetailRefreshTask task, String error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		// Cleared first and whatever the outcome, so after a failure the loading row can start the
		// page again when it shows.
		WeiboDetailPageView.setLoading(this.task.view, false);
		if (this.error != null)
			Toast.makeText(WeiboDetailPageView.getActivity(this.task.view), this.error, Toast.LENGTH_LONG).show();
	}
}
