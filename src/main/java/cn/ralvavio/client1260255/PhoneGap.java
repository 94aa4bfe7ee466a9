/*
 * Hosts a web app in a single WebView that loads the start URL from resources, with JavaScript and
 * DOM storage turned on. Back first steps through the page history, and only when none is left
 * does it ask before exiting.
 */
package cn.ralvavio.client1260255;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.CancelClickListener;
import unnamed.ExitConfirmListener;

/** A local web app shown in one WebView (PhoneGap app mode). */
public class PhoneGap extends Activity {
	public WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.addActivity(this);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// A plain WebViewClient keeps links opening inside this WebView rather than handing them
		// to a browser.
		webView.setWebViewClient(new WebViewClient());
		// null is passed as the inner client.
		webView.setWebChromeClient(new MyWebChromeClient(null));
		setContentView(webView);
		webView.loadUrl(getString(R.string.html_start_url));
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
			return;
		}
		new AlertDialog.Builder(this).setIcon(R.drawable.dialog_icon).setTitle(R.string.title_info)
				.setMessage(R.string.exit_confirm).setPositiveButton(R.string.button_ok, new ExitConfirmListener(this))
				.setNegativeButton(R.string.button_cancel, new CancelClickListener(this)).show();
	}

	@Override
	protected void onDestroy() {
		MyApplication.removeActivity(this);
		super.onDestroy();
	}
}
