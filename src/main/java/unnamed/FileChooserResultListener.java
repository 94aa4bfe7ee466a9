package unnamed;

import android.content.Intent;
import android.net.Uri;

import cn.ralvavio.client1260255.view.InnerWebView;

public final class FileChooserResultListener
  implements ActivityResultCallback
{
  private InnerWebView webView;

  public FileChooserResultListener(InnerWebView paramInnerWebView)
  {
    this.webView = paramInnerWebView;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Only request code 1 is answered, and only while a callback is waiting.
    if ((paramInt1 == 1) && (InnerWebView.getFileCallback(this.webView) != null))
    {
      Uri localUri = null;
      // -1 is RESULT_OK; a cancel or missing data delivers null, so the page's chooser still
      // completes.
      if ((paramIntent != null) && (paramInt2 == -1))
        localUri = paramIntent.getData();
      InnerWebView.getFileCallback(this.webView).onReceiveValue(localUri);
      // Cleared so the callback is answered once.
      InnerWebView.setFileCallback(this.webView, null);
    }
  }
}
