/*
 * Web view client for the image viewer. It reports page load errors in a long toast made of the
 * error-loading text, a colon and the WebView's description.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralvavio.client1260255.ImageViewerActivity;
import cn.ralvavio.client1260255.R;

public final class ImageViewerWebClient extends WebViewClient {

	private ImageViewerActivity activity;
	
	public ImageViewerWebClient(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	public final void onReceivedError(final WebView view, final int errorCode,
			final String description, final String failingUrl) {
		Toast.makeText(activity,
				activity.getString(R.string.errorloading) + ": " + description,
				Toast.LENGTH_LONG).show();
	}

	/**
	 * Only defers to the default behaviour; nothing extra runs when a page finishes.
	 */
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
