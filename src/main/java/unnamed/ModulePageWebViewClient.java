/*
 * Web view client for a ModulePageView. It cancels pages with certificate errors and decides which
 * links leave the web view. When a page finishes, it enables images, shows the web view, clears
 * the view's loading flag, syncs cookies and starts a PageLoadTask for the URL.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralvavio.client1260255.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient
{
	private ModulePageView view;
	
	public ModulePageWebViewClient(ModulePageView view)
	{
		super();
		this.view = view;
	}
	
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		AppUtils.log("ZhuiDebug", "onPageStarted:" + url);
	}
	
	//证书错误时取消加载
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		handler.cancel();
	}
		
	@Override
	public final void onPageFinished(WebView web, String url)
	{
		AppUtils.log("ZhuiDebug", "onPageFinished");
		super.onPageFinished(web, url);
		web.getSettings().setBlockNetworkImage(false);
		web.getSettings().setLoadsImagesAutomatically(true);
		web.setVisibility(WebView.VISIBLE);
		ModulePageView.setLoading(this.view, false);
		CookieSyncManager.getInstance().sync();
		new PageLoadTask(ModulePageView.getActivity(this.view), url, 0).execute(new Object[0]);
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// Returning true keeps the web view from loading the URL. It becomes false only when
		// parseUrl marks the URL for loading in the web view.
		boolean result = true;
		// mailto, geo and tel links open in whatever app handles them.
		if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:"))
	 	{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            ModulePageView.getActivity(this.view).startActivity(intent);
	 	}
	 	else
	 	{
	 		UrlResult surl = AppUtils.parseUrl(ModulePageView.getActivity(this.view), url);
	 		if (surl.loadInWebView)
	 		{
	 			super.shouldOverrideUrlLoading(view, url);
	 			result = false;				
	 		}
	 		else
	 		{
	 			// For an action group, actionIndex must parse as an int or NumberFormatException
	 			// is thrown; for example "3" is sent back through parseUrl as "actionitems:3".
	 			// Other app URLs are consumed with no further step here.
	 			if (surl.actionType == ActionType.ACTIONGROUP)
	 			{
	 				int actiongroup = Integer.parseInt(surl.actionIndex);
	 				AppUtils.parseUrl(ModulePageView.getActivity(this.view), "actionitems:" + actiongroup);
	 			}
            }
	 	}
	 	return result;
	}
}
