/*
 * Shows loaded page data in one of two ways. Non-empty HTML goes into the web view with a base URL
 * from ApiConfig, and the native content layout is hidden. Otherwise the content layout is shown,
 * given the page's background colour and image, and filled by the page renderer. Both paths end
 * with refreshComplete.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralvavio.client1260255.view.ModulePageView;

public final class ModulePageRefreshRunnable implements Runnable
{
	private ModulePageView view;
	
	public ModulePageRefreshRunnable(ModulePageView view)
	{
		super();
		this.view = view;
	}
	
	@Override
	public final void run()
	{
		// html must be non-null here, since equals is called on it.
		if (!ModulePageView.getPageData(this.view).html.equals(""))
		{
			ModulePageView.getContentLayout(this.view).setVisibility(RelativeLayout.GONE);
			ModulePageView.getWebView(this.view).setVisibility(RelativeLayout.VISIBLE);
			ModulePageView.getWebView(this.view).loadDataWithBaseURL(ApiConfig.getBaseUrl(ModulePageView.getActivity(this.view), ""), ModulePageView.getPageData(this.view).html, "text/html", "utf-8", "");
		}
		else
		{
			ModulePageView.getWebView(this.view).setVisibility(RelativeLayout.GONE);
			ModulePageView.getContentLayout(this.view).setVisibility(RelativeLayout.VISIBLE);
			
			// Zero counts as no colour, so a fully transparent black background cannot be set
			// through this field.
			if (ModulePageView.getPageData(this.view).backgroundColor != 0)
			{
				ModulePageView.getContentLayout(this.view).setBackgroundColor(ModulePageView.getPageData(this.view).backgroundColor);
			}
			
			if (ModulePageView.getPageData(this.view).backgroundImage != null && !ModulePageView.getPageData(this.view).backgroundImage.equals(""))
			{
			    // The background image loads asynchronously through ContentLoadTask, so rendering
			    // below does not wait for it.
			    new ContentLoadTask(ModulePageView.getActivity(this.view), ModulePageView.getContentLayout(this.view),
			    		ModulePageView.getPageData(this.view).backgroundImage).execute(new Object[0]);      
			}
			
			ModulePageView.getPageRenderer(this.view).render(ModulePageView.getPageData(this.view));
				
			// Only this branch clears the loading flag here; for HTML, the web view client clears
			// it when the page finishes.
			ModulePageView.setLoading(this.view, false);
		}
		ModulePageView.refreshComplete(this.view);
	}
}
