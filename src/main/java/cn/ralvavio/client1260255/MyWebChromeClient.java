/*
 * Answers web file-chooser requests for a WebView. The legacy openFileChooser overloads all funnel
 * into the three-argument one. onShowFileChooser wraps its array callback so it can reuse that
 * path. Every request is answered with null, so no file is returned.
 */
package cn.ralvavio.client1260255;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MyWebChromeClient extends WebChromeClient {
	public MyWebChromeClient(WebChromeClient inner) {
	}

	public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
		callback.onReceiveValue(null);
	}

	public void openFileChooser(ValueCallback<Uri> callback, String acceptType) {
		openFileChooser(callback, acceptType, "");
	}

	public void openFileChooser(ValueCallback<Uri> callback) {
		openFileChooser(callback, "");
	}

	@Override
	public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
		String[] types = params == null ? null : params.getAcceptTypes();
		// Passes the first accept type, or "" when params is null or lists no types.
		openFileChooser(new UriArrayCallback(callback), types != null && types.length > 0 ? types[0] : "", "");
		// Returning true tells the WebView that this client will invoke the callback itself.
		return true;
	}

	static final class UriArrayCallback implements ValueCallback<Uri> {
		private ValueCallback<Uri[]> target;

		UriArrayCallback(ValueCallback<Uri[]> target) {
			this.target = target;
		}

		public void onReceiveValue(Uri uri) {
			// A null answer stays null instead of becoming an array holding a null element.
			target.onReceiveValue(uri == null ? null : new Uri[] { uri });
		}
	}
}
