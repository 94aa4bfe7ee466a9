/*
 * When called back, asks the web view's activity to load the view's current URL again, passing
 * null as the second argument.
 */
package unnamed;

import cn.ralvavio.client1260255.view.InnerWebView;

public final class ReloadCallbackListener
  implements PageCallback
{
  private InnerWebView webView;

  public ReloadCallbackListener(InnerWebView webView)
  {
    this.webView = webView;
  }

  @Override
  public final void call()
  {
    InnerWebView.getActivity(this.webView).loadUrl(InnerWebView.getCurrentUrl(this.webView), null);
  }
}
