/*
 * Shows a long toast made of a string resource from the web view's activity, a colon and space,
 * then the message. InnerWebViewClient posts it to the view's handler when a page load reports an
 * error.
 */
package unnamed;

import android.widget.Toast;

import cn.ralvavio.client1260255.view.InnerWebView;

final class ErrorToastRunnable
  implements Runnable
{
  private InnerWebViewClient client;
  private String message;

  ErrorToastRunnable(InnerWebViewClient paramInnerWebViewClient, String paramString)
  {
    this.client = paramInnerWebViewClient;
    this.message = paramString;
  }

  @Override
  public final void run()
  {
    Toast.makeText(InnerWebView.getActivity(this.client.webView), InnerWebView.getActivity(this.client.webView).getString(2131165250) + ": " + this.message, Toast.LENGTH_LONG).show();
  }
}
