/*
 * Posted after each page finishes loading. It sets the back icon from the back stack size and
 * forward history, by the same rule the back button uses, then asks the activity to load the
 * view's current URL.
 */
package unnamed;

import cn.ralvavio.client1260255.view.InnerWebView;

final class HistoryUpdateRunnable
  implements Runnable
{
  private InnerWebViewClient client;

  HistoryUpdateRunnable(InnerWebViewClient client)
  {
    this.client = client;
  }

  @Override
  public final void run()
  {
    if ((InnerWebView.getBackStack(this.client.webView).size() <= 1) && (!InnerWebView.getWebView(this.client.webView).canGoForward()))
      InnerWebView.getBackIcon(this.client.webView).setImageResource(2130837568);
    else
      InnerWebView.getBackIcon(this.client.webView).setImageResource(2130837567);
    InnerWebView.getActivity(this.client.webView).loadUrl(InnerWebView.getCurrentUrl(this.client.webView), null);
  }
}
