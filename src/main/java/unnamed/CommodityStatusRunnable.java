/*
 * Is posted by CommodityLoadRunnable when the server answers with an unsuccessful status. It keeps
 * the load runnable only to reach its view and activity, and hands the status to the view's
 * showStatus.
 */
package unnamed;

import cn.ralvavio.client1260255.view.CommodityDetailPageView;

/**
 * Shows the status dialog of a failed commodity load on the UI thread.
 */
final class CommodityStatusRunnable implements Runnable {
	private CommodityLoadRunnable loadRunnable;
	private ActionCallback2 status;

	CommodityStatusRunnable(CommodityLoadRunnable loadRunnable, ActionCallback2 status) {
		this.loadRunnable = loadRunnable;
		this.status = status;
	}

	@Override
	public final void run() {
		this.loadRunnable.view.showStatus(CommodityDetailPageView.getAppContext(this.loadRunnable.view), this.status);
	}
}
