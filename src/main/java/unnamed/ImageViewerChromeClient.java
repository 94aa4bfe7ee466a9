/*
 * Forwards web page load progress to the activity's progress indicator.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralvavio.client1260255.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient {
	
	private ImageViewerActivity activity;
	
	public ImageViewerChromeClient(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	public final void onProgressChanged(WebView view, int newProgress) {
		// WebView reports 0 to 100 while Activity.setProgress expects 0 to 10000, so a progress of
		// 50 becomes 5000, half the bar.
		activity.setProgress(newProgress * 100);
	}

}
