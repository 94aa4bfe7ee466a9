/*
 * Moves the inner WebView forward one history entry when it can; otherwise the click does nothing,
 * and no icon changes here.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.view.InnerWebView;

public final class ForwardClickListener
  implements View.OnClickListener
{
  private InnerWebView webView;

  public ForwardClickListener(InnerWebView paramInnerWebView)
  {
    this.webView = paramInnerWebView;
  }

  @Override
  public final void onClick(View view)
  {
    if (InnerWebView.getWebView(this.webView).canGoForward())
      InnerWebView.getWebView(this.webView).goForward();
  }
}
