/*
 * Lets pages in the inner web view pick a local file. The page's callback is handed to the view
 * before the system chooser opens, so the result handler can later find that callback and deliver
 * the picked file.
 */
package unnamed;

import android.content.Intent;
import android.webkit.ValueCallback;

import cn.ralvavio.client1260255.MyWebChromeClient;
import cn.ralvavio.client1260255.view.InnerWebView;

/**
 * Chrome client of the inner web view: a page file input stores its callback and opens the
 * system picker with request code 1; FileChooserResultListener answers it.
 */
public final class InnerWebChromeClient extends MyWebChromeClient {
	private InnerWebView webView;

	public InnerWebChromeClient(InnerWebView innerWebView) {
		super(null);
		this.webView = innerWebView;
	}

	@Override
	public final void openFileChooser(ValueCallback valueCallback, String acceptType, String capture) {
		// This comes first because the picked file arrives later, through the activity's result,
		// and answering the page needs this callback.
		InnerWebView.setFileCallback(this.webView, valueCallback);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		// Any MIME type is offered, and the chooser wrapper lets the user pick an app each time.
		intent.setType("*/*");
		InnerWebView.getActivity(this.webView).startActivityForResult(Intent.createChooser(intent, "选择文件"), 1);
	}
}
