/*
 * Fetches one page of the content view's detail through AppUtils.loadPersonDetail and hands the
 * outcome on. A loading flag on the view stops a second run from starting while one is in
 * progress, and each path out of a started run clears that flag. On success,
 * PageLoadSuccessRunnable is posted to show the page. A failed status goes to handleStatus, and an
 * exception posts PageLoadErrorRunnable.
 */
package unnamed;

import cn.ralvavio.client1260255.view.ContentShowView;

public final class PageLoadRunnable implements Runnable {
    final ContentShowView contentView;

    public PageLoadRunnable(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // A run that finds the loading flag already set does nothing, not even dismissing the
            // progress dialog.
            if (!ContentShowView.isLoading(this.contentView)) {
                AppUtils.log("ZhuiDebug", "screenwidth" + ContentShowView.getScreenWidth(this.contentView) + ":");
                ContentShowView.setLoading(this.contentView, true);
                // Page 1 starts a fresh content builder, and later pages keep the existing one.
                if (ContentShowView.getPageIndex(this.contentView) == 1) {
                    ContentShowView.setContentBuilder(this.contentView, new StringBuilder());
                }
                // Both preferences are read on every run, defaulting to 0 and false, so a change
                // applies from the next page loaded.
                int noOptimize = ContentShowView.getPreferences(this.contentView).getInt("NoOptimize", 0);
                ContentShowView.setNightMode(this.contentView, ContentShowView.getPreferences(this.contentView).getBoolean("NightMode", false));
                // The last argument is true only when the load flag is the string "1". The flag is
                // then set to "0", so that value affects this one request only.
                ContentShowView.setApiResult(this.contentView, AppUtils.loadPersonDetail(ContentShowView.getActivity(this.contentView), ContentShowView.getActionItem(this.contentView).zid, ContentShowView.getActionItem(this.contentView).actionId, ContentShowView.getContentId(this.contentView), ContentShowView.getActionItem(this.contentView).actionParam, ContentShowView.getPageIndex(this.contentView), noOptimize, ContentShowView.getRenderParam(this.contentView), ContentShowView.getLoadFlag(this.contentView), ContentShowView.getScreenWidth(this.contentView), ContentShowView.getActionItem(this.contentView), "1".equals(ContentShowView.getLoadFlag(this.contentView))));
                ContentShowView.setLoadFlag(this.contentView, "0");
                ContentShowView.getProgressDialog(this.contentView).dismiss();
                AppUtils.log("ZhuiDebug", "EndLoadingHtml");
                if (ContentShowView.getApiResult(this.contentView).status.success) {
                    ContentShowView.getHandler(this.contentView).post(new PageLoadSuccessRunnable(this));
                    ContentShowView.setLoading(this.contentView, false);
                    return;
                }
                ContentShowView.getProgressDialog(this.contentView).dismiss();
                ContentShowView.setLoading(this.contentView, false);
                ActionCallback2 status = ContentShowView.getApiResult(this.contentView).status;
                // handleStatus is called directly on this thread, whereas success and exceptions
                // are posted to the handler.
                this.contentView.handleStatus(ContentShowView.getActivity(this.contentView), status);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ContentShowView.setLoading(this.contentView, false);
            ContentShowView.getProgressDialog(this.contentView).dismiss();
            ContentShowView.getHandler(this.contentView).post(new PageLoadErrorRunnable(this, e));
        }
    }
}
