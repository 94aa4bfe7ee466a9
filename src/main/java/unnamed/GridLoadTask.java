/*
 * Background loader for the image-text grid. It marks the view as loading, fetches one page of
 * list info for the view's source, current page and options, and stores the result as the view's
 * page data. A failed status is posted through the view's handler as a LoadSuccessTask, and a
 * successful one goes to handleLoaded.
 */
package unnamed;

import cn.ralvavio.client1260255.view.CListGridImgTxtView;

/**
 * 列表工作方法
 * @func Runnable
 * @file unnamed/GridLoadTask.java
 */

public final class GridLoadTask implements Runnable {

	final CListGridImgTxtView view;
	
	public GridLoadTask(CListGridImgTxtView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		CListGridImgTxtView.setLoading(this.view, true);
		try {
			CListGridImgTxtView.setPageData(
					this.view,
					AppUtils.loadListInfo(
							CListGridImgTxtView.activityOf(this.view),
							CListGridImgTxtView.sourceOf(this.view),
							"",
							CListGridImgTxtView.currentPageOf(this.view),
							0,
							CListGridImgTxtView.optionsOf(this.view)
					)
			);
			if (!CListGridImgTxtView.pageDataOf(this.view).status.success) {
				final ActionCallback2 filter = CListGridImgTxtView.pageDataOf(this.view).status;
				final String prompt = CListGridImgTxtView.pageDataOf(this.view).status.message;
				
				CListGridImgTxtView.handlerOf(this.view).post(new LoadSuccessTask(this, filter, prompt));
			} else {
				CListGridImgTxtView.handleLoaded(this.view);
			}
		} catch (Exception ex) {
			CListGridImgTxtView.progressDialogOf(this.view).dismiss();
			CListGridImgTxtView.setLoading(this.view, false);
			CListGridImgTxtView.handlerOf(this.view).post(new LoadErrorDialog(this, ex));
		}
	}
}
