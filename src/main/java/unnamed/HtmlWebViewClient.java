/*
 * Web view client for the web page screen that ties page events to activity state. Errors are
 * posted to the activity's handler, and visited URLs go onto its history stack. Finished pages
 * update the title and start a PageLoadTask, and link clicks are routed through AppUtils.parseUrl.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralvavio.client1260255.HtmlModeActivity;

public final class HtmlWebViewClient
        extends WebViewClient
{
    final HtmlModeActivity activity;

    public HtmlWebViewClient(HtmlModeActivity paramHtmlModeActivity)
    {
        this.activity = paramHtmlModeActivity;
    }

    @Override
    public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
    {
        // Cancels the load on any SSL error, so no page with a certificate problem is shown.
        paramSslErrorHandler.cancel();
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Posting runs the error handling on the handler's thread, outside this callback.
        activity.handler.post(new ReceivedErrorRunnable(this, description));
    }

    @Override
    public final void doUpdateVisitedHistory(WebView paramWebView, String paramString, boolean paramBoolean)
    {
        // A URL is skipped only when it both contains "Jump.aspx?" and starts with the base URL;
        // the same path on another host is still pushed.
        if ((paramString.indexOf("Jump.aspx?") < 0) || (!paramString.startsWith(ApiConfig.getBaseUrl(paramWebView.getContext(), ""))))
            activity.history.push(new HistoryEntry(paramString, false, true));
    }

    @Override
    public final void onPageFinished(WebView paramWebView, String paramString)
    {
        // Re-enables network images once the page has finished.
        paramWebView.getSettings().setBlockNetworkImage(false);
        if (!activity.pageConfig.fixedTitle)
        {
            if (paramWebView.getTitle() != null)
                activity.setTitle(Html.fromHtml(paramWebView.getTitle()));
            else
                activity.setTitle(2131165502);
            activity.pageTitle = paramWebView.getTitle();
        }
        CookieSyncManager.getInstance().sync();
        // Runs after the cookie sync, with the finished URL and 0.
        new PageLoadTask(activity, paramString, 0).execute(new Object[0]);
        super.onPageFinished(paramWebView, paramString);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
    {
        UrlResult localUrlResult = AppUtils.parseUrl(activity, paramString);
        // Returning false lets the WebView load the URL itself; returning true means this client
        // handled it.
        if (localUrlResult.loadInWebView)
        {
            super.shouldOverrideUrlLoading(paramWebView, paramString);
            return false;
        }

        if (localUrlResult.actionType == ActionType.ACTIONGROUP)
            AppUtils.parseUrl(activity, "actionitems:" + Integer.parseInt(localUrlResult.actionIndex));
        return true;
    }
}
