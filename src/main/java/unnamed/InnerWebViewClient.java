package unnamed;

import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralvavio.client1260255.view.InnerWebView;

public final class InnerWebViewClient extends WebViewClient
{
  final InnerWebView webView;

  public InnerWebViewClient(InnerWebView paramInnerWebView)
  {
    this.webView = paramInnerWebView;
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    // The error description is shown in a toast posted through the view's
    // handler.
    InnerWebView.getHandler(this.webView).post(new ErrorToastRunnable(this, description));
  }

  @Override
  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    // Any certificate error cancels the load.
    paramSslErrorHandler.cancel();
  }

  @Override
  public final void doUpdateVisitedHistory(WebView paramWebView, String paramString, boolean paramBoolean)
  {
    // Only URLs that start with the base URL and contain "Jump.aspx?" are left out; reloads are
    // pushed again, since the reload flag is ignored.
    if ((paramString.indexOf("Jump.aspx?") < 0) || (!paramString.startsWith(ApiConfig.getBaseUrl(paramWebView.getContext(), ""))))
      InnerWebView.getBackStack(this.webView).push(new HistoryEntry(paramString, false, true));
  }

  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    paramWebView.getSettings().setBlockNetworkImage(false);
    InnerWebView.setTitleText(this.webView, paramWebView.getTitle());
    // With no current URL, the page title is replaced by empty text.
    if (InnerWebView.getCurrentUrl(this.webView) == null)
      InnerWebView.setTitleText(this.webView, "");
    InnerWebView.getHandler(this.webView).post(new HistoryUpdateRunnable(this));
    CookieSyncManager.getInstance().sync();
    new PageLoadTask(InnerWebView.getActivity(this.webView), paramString, 0).execute(new Object[0]);
    super.onPageFinished(paramWebView, paramString);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    UrlResult localUrlResult = AppUtils.parseUrl(InnerWebView.getActivity(this.webView), paramString);
    // URLs to load in the web view return false, so the WebView loads them itself.
    if (localUrlResult.loadInWebView)
    {
      super.shouldOverrideUrlLoading(paramWebView, paramString);
      return false;
    }
    // Action groups are dispatched again by number: actionIndex "012" becomes "actionitems:12",
    // and a non-numeric value throws.
    if (localUrlResult.actionType == ActionType.ACTIONGROUP)
    {
      int i = Integer.parseInt(localUrlResult.actionIndex);
      AppUtils.parseUrl(InnerWebView.getActivity(this.webView), "actionitems:" + i);
    }
    // Every other URL is consumed here and never loaded by the WebView.
    return true;
  }
}
