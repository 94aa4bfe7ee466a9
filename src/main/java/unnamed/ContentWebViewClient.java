/*
 * WebView client for the content view that keeps its own back and forward stacks, updates the
 * forward button after each page, and routes clicked links. Each clicked URL goes through
 * AppUtils.parseUrl. Its result chooses between re-rendering HTML through the view's handler,
 * running an action item from detailData, letting the WebView load the URL, or parsing an action
 * group link. Certificate errors cancel the load, and other load errors are shown as a toast
 * posted to the view's handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
    final ContentShowView contentView;
    private DetailData detailData;

    public ContentWebViewClient(ContentShowView contentShowView, DetailData detailData) {
        super();
        this.contentView = contentShowView;
        this.detailData = detailData;
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Every certificate error stops the load, and no page is shown for it.
        sslErrorHandler.cancel();
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        ContentShowView.getHandler(this.contentView).post(new ErrorToastRunnable2(this, description));
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        AppUtils.log("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override // android.webkit.WebViewClient
    public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        // Reloads change neither stack. Any other navigation empties the forward stack, as a fresh
        // visit does in a browser.
        if (!isReload) {
            ContentShowView.getForwardStack(this.contentView).clear();
            // A URL is left out of the history only when it both contains Jump.aspx? and starts
            // with the base URL. The same path on another host is still recorded.
            if (ContentShowView.shouldRecordHistory(this.contentView) && (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(ApiConfig.getBaseUrl(webView.getContext(), "")))) {
                ContentShowView.getHistoryStack(this.contentView).push(new HistoryEntry(url, false, true));
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        AppUtils.log("ZhuiDebug", "onPageFinished");
        // HtmlLoadRunnable blocks network images before loading, so they are turned back on here
        // once the page has finished.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // The forward arrow is enabled by two or more forward-stack entries or by the WebView's
        // own forward history. A single entry alone does not enable it.
        if (ContentShowView.getForwardStack(this.contentView).size() > 1 || ContentShowView.getWebView(this.contentView).canGoForward()) {
            ContentShowView.getForwardButton(this.contentView).setImageResource(R.drawable.arrow_right);
        } else {
            ContentShowView.getForwardButton(this.contentView).setImageResource(R.drawable.arrow_right_disable);
        }
        // A PageLoadTask is started for each finished URL.
        new PageLoadTask(ContentShowView.getActivity(this.contentView), url, 0).execute(new Object[0]);
        super.onPageFinished(webView, url);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        UrlResult result = AppUtils.parseUrl(ContentShowView.getActivity(this.contentView), url);
        ContentShowView.setLoadInWebView(this.contentView, result.loadInWebView.booleanValue());
        // New content is rendered through the view's handler, then the view scrolls to top and tells
        // the user.
        if (result.contentUpdated) {
            // Empty html or extraData keeps the previous value, so the posted htmlLoader renders
            // whatever HTML the view last held.
            if (!result.html.equals("")) {
                ContentShowView.setHtml(this.contentView, result.html);
            }
            if (!result.extraData.equals("")) {
                ContentShowView.setExtraData(this.contentView, result.extraData);
            }
            // Both runnables go to the same handler, so the scroll-to-top runs after the load
            // call.
            ContentShowView.getHandler(this.contentView).post(this.contentView.htmlLoader);
            ContentShowView.getHandler(this.contentView).post(new ScrollToTopRunnable(this));
        } else if (result.actionType == ActionType.ACTION) {
            // actionIndex is parsed as an integer and used only when it falls inside actionItems.
            // A larger index does nothing, and non-numeric text throws NumberFormatException.
            if (this.detailData.actionItems.size() > Integer.parseInt(result.actionIndex)) {
                ActionItem actionItem = (ActionItem) this.detailData.actionItems.get(Integer.parseInt(result.actionIndex));
                ActionLauncher.runActionFromContext(ContentShowView.getActivity(this.contentView), actionItem, null);
            }
        } else if (result.loadInWebView.booleanValue()) {
            super.shouldOverrideUrlLoading(webView, url);
            // Only this branch returns false and lets the WebView load the URL itself. Every other
            // branch reports the URL as handled.
            return false;
        } else if (result.actionType == ActionType.ACTIONGROUP) {
            // The group index is rebuilt as an actionitems: link and parsed again; for example,
            // index 3 becomes actionitems:3. The returned result is not used.
            AppUtils.parseUrl(ContentShowView.getActivity(this.contentView), "actionitems:" + Integer.parseInt(result.actionIndex));
        }
        return true;
    }
}
