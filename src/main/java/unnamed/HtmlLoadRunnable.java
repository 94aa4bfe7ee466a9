/*
 * Loads the content view's current HTML string into its WebView as UTF-8 text/html with an empty
 * base URL. Network images are blocked first, and ContentWebViewClient.onPageFinished unblocks
 * them. Any exception thrown here is swallowed.
 */
package unnamed;

import cn.ralvavio.client1260255.view.ContentShowView;

public final class HtmlLoadRunnable implements Runnable {
    private ContentShowView contentView;

    public HtmlLoadRunnable(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            ContentShowView.getWebView(this.contentView).getSettings().setBlockNetworkImage(true);
            AppUtils.log("ZhuiDebug", "ReadyLoadData");
            ContentShowView.getWebView(this.contentView).loadDataWithBaseURL("", ContentShowView.getHtml(this.contentView), "text/html", "utf-8", "");
            AppUtils.log("ZhuiDebug", "StartLoadData");
        } catch (Exception e) {
        }
    }
}
