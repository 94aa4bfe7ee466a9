/*
 * Is started on a new thread by the page, and again by the retry button of CommodityErrorRunnable,
 * so each run must be safe to repeat. The progress dialog is dismissed on every path before a
 * result is posted to the page's handler.
 */
package unnamed;

import cn.ralvavio.client1260255.BaseActivity;
import cn.ralvavio.client1260255.view.CommodityDetailPageView;

/**
 * Loads the commodity (CommodityGet) off the UI thread. The response's actionItems are the page's
 * four actions. Success posts CommodityDetailRunnable, a failed status the status dialog.
 */
public final class CommodityLoadRunnable implements Runnable {
	final CommodityDetailPageView view;

	public CommodityLoadRunnable(CommodityDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		BaseActivity activity = CommodityDetailPageView.getAppContext(this.view);
		try {
			ActionItem item = CommodityDetailPageView.getActionItem(this.view);
			// The request uses the page's action item, with its ids as the query; a network or
			// parse failure lands in the catch below.
			CommodityDetail detail = new CommodityDetail(AppUtils.get(activity, item, "/content/CommodityGet", AppUtils.ids(item), true));
			CommodityDetailPageView.getProgressDialog(this.view).dismiss();
			if (detail.status.success) {
				// Actions are stored before the detail task is posted, so they are in place when
				// that task runs on the UI thread.
				CommodityDetailPageView.setActions(this.view, detail.actionItems);
				CommodityDetailPageView.getHandler(this.view).post(new CommodityDetailRunnable(this.view, detail, activity));
			} else {
				CommodityDetailPageView.getHandler(this.view).post(new CommodityStatusRunnable(this, detail.status));
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommodityDetailPageView.getProgressDialog(this.view).dismiss();
			CommodityDetailPageView.getHandler(this.view).post(new CommodityErrorRunnable(this, e));
		}
	}
}
