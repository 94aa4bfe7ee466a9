/*
 * Posted after new HTML has been queued for rendering. It scrolls the content WebView back to the
 * top and shows a long toast with the view-updated string. Because it is posted after htmlLoader
 * on the same handler, it runs after the load call.
 */
package unnamed;

import android.widget.Toast;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.view.ContentShowView;

final class ScrollToTopRunnable implements Runnable {
    private ContentWebViewClient client;

    ScrollToTopRunnable(ContentWebViewClient contentWebViewClient) {
        this.client = contentWebViewClient;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ContentShowView.getWebView(this.client.contentView).scrollTo(0, 0);
        Toast.makeText(ContentShowView.getActivity(this.client.contentView), ContentShowView.getActivity(this.client.contentView).getString(R.string.view_updated), Toast.LENGTH_LONG).show();
    }
}
