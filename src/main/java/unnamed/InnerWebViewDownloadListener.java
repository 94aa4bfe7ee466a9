/*
 * Intercepts downloads started in an InnerWebView and asks the user first, with a dialog built on
 * the view's activity. Confirming passes the URL to InnerWebDownloadClickListener, which opens it
 * outside the app; the negative button goes to a cancel listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralvavio.client1260255.view.InnerWebView;

public final class InnerWebViewDownloadListener implements DownloadListener
{
	final InnerWebView webView;
	
	public InnerWebViewDownloadListener(InnerWebView webView)
	{
		super();
		this.webView = webView;
	}
	
	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(InnerWebView.getActivity(this.webView));
		builder.setIcon(2130837615);
		builder.setTitle(2131165219);
		builder.setMessage(2131165362);
		builder.setPositiveButton(2131165216, new InnerWebDownloadClickListener(this, url));
		builder.setNegativeButton(2131165217, new InnerWebDownloadCancelListener(this));
		builder.show();
	}
}
