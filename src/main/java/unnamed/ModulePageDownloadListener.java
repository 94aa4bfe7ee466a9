/*
 * Catches downloads from a ModulePageView's web content and shows a confirm dialog on the view's
 * activity before anything is opened. Confirming passes the URL to
 * ModulePageDownloadClickListener, which opens it with a view intent; the negative button uses a
 * cancel listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralvavio.client1260255.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener
{
	final ModulePageView webView;
	
	public ModulePageDownloadListener(ModulePageView webView)
	{
		super();
		this.webView = webView;
	}
	
	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(ModulePageView.getActivity(this.webView));
		builder.setIcon(2130837615);
		builder.setTitle(2131165219);
		builder.setMessage(2131165362);
		builder.setPositiveButton(2131165216, new ModulePageDownloadClickListener(this, url));
		builder.setNegativeButton(2131165217, new ModulePageDownloadCancelListener(this));
		builder.show();
	}
}
