/*
 * Handles the inner web view's back button. It steps back in WebView history when possible and
 * updates the back icon; with no history left, it finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.view.InnerWebView;

public final class BackClickListener
  implements View.OnClickListener
{
  private InnerWebView webView;

  public BackClickListener(InnerWebView webView)
  {
    this.webView = webView;
  }

  @Override
  public final void onClick(View view)
  {
    if (InnerWebView.getWebView(this.webView).canGoBack())
    {
      InnerWebView.getWebView(this.webView).goBack();
      // After stepping back, one icon is chosen when at most one entry remains on the back stack
      // and nothing lies forward; any other state gets the other icon, the same rule
      // HistoryUpdateRunnable applies.
      if ((InnerWebView.getBackStack(this.webView).size() <= 1) && (!InnerWebView.getWebView(this.webView).canGoForward()))
        InnerWebView.getBackIcon(this.webView).setImageResource(2130837568);
      else
        InnerWebView.getBackIcon(this.webView).setImageResource(2130837567);
    }
    else
    {
      InnerWebView.getActivity(this.webView).finish();
    }
  }
}
