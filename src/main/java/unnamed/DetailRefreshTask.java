/*
 * Runs on a worker thread and reports back only through the page's UI handler. The page number is
 * pageIndex in state 1 and pageCount otherwise; for example, state 2 with pageCount 3 requests
 * Page=3. Success stores the loader on the page before posting the update, and a failed status
 * dismisses the progress dialog and posts the status task.
 */
package unnamed;

import cn.ralvavio.client1260255.BaseActivity;
import cn.ralvavio.client1260255.view.WeiboDetailPageView;

/**
 * Loads the next comment page of the list in use (state 1: list B, state 2: list A) off the UI
 * thread, then hands it to WeiboDetailUpdateRunnable.
 */
public final class DetailRefreshTask implements Runnable {
	final WeiboDetailPageView view;

	public DetailRefreshTask(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		String error = null;
		BaseActivity activity = WeiboDetailPageView.getActivity(this.view);
		int page = WeiboDetailPageView.getState(this.view) == 1 ? WeiboDetailPageView.getPageIndex(this.view) : WeiboDetailPageView.getPageCount(this.view);
		try {
			ActionItem item = WeiboDetailPageView.getRetweet(this.view);
			DetailLoader result = new DetailLoader(AppUtils.get(activity, item, "/content/CommentList", AppUtils.ids(item) + "&Page=" + page, true));
			if (result.status.success) {
				WeiboDetailPageView.setLoader(this.view, result);
				WeiboDetailPageView.getUiHandler(this.view).post(new WeiboDetailUpdateRunnable(this));
			} else {
				WeiboDetailPageView.getProgressDialog(this.view).dismiss();
				WeiboDetailPageView.getUiHandler(this.view).post(new WeiboDetailLoadResultRunnable(this, result.status));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeiboDetailPageView.getProgressDialog(this.view).dismiss();
			// String.valueOf turns a null message into the text "null", so a caught exception
			// always yields a non-null error.
			error = String.valueOf(e.getMessage());
		}
		// The done task is posted on every path, after any update or status task, with error null
		// unless an exception was caught.
		WeiboDetailPageView.getUiHandler(this.view).post(new WeiboLoadDoneRunnable(this, error));
	}
}
