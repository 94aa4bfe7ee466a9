/*
 * Completes a pending web file chooser from an activity result. Only request code 1 with a stored
 * callback is handled. The chosen Uri or null is passed on, and the callback is then cleared, so
 * it receives one value at most.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.ralvavio.client1260255.view.InnerWebView;

public final class FileChooserResultListener
  implements ActivityResultCallback
{
  private InnerWebView webView;

  public FileChooserResultListener(InnerWebView webView)
  {
    this.webView = webView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 1) && (InnerWebView.getFileCallback(this.webView) != null))
    {
      Uri localUri = null;
      // A cancel or missing data delivers null, so the page's chooser still
      // completes.
      if ((data != null) && (resultCode == Activity.RESULT_OK))
        localUri = data.getData();
      InnerWebView.getFileCallback(this.webView).onReceiveValue(localUri);
      InnerWebView.setFileCallback(this.webView, null);
    }
  }
}
