/*
 * Shows the WebView's error description as a long toast, prefixed by the connection-timeout string
 * and a colon. It runs when posted to the content view's handler, not inside the WebView error
 * callback.
 */
package unnamed;

import android.widget.Toast;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.view.ContentShowView;

final class ErrorToastRunnable2 implements Runnable {
    private ContentWebViewClient client;
    private String description;

    ErrorToastRunnable2(ContentWebViewClient contentWebViewClient, String description) {
        this.client = contentWebViewClient;
        this.description = description;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Toast.makeText(ContentShowView.getActivity(this.client.contentView), ContentShowView.getActivity(this.client.contentView).getString(R.string.connection_timeout) + ": " + this.description, Toast.LENGTH_LONG).show();
    }
}
