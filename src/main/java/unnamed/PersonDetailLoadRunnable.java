/*
 * Loads a person detail on a worker thread for the view's retweet item, and skips the run if the
 * view is already loading. The flag is set before the fetch and cleared on every outcome. Success
 * schedules the detail for posting and closes the spinner. An unsuccessful status is posted to the
 * UI handler. An exception closes the spinner and posts an error runnable.
 */
package unnamed;

import cn.ralvavio.client1260255.view.WeiboDetailPageView;

public final class PersonDetailLoadRunnable implements Runnable
{
	final WeiboDetailPageView view;
	
	public PersonDetailLoadRunnable(WeiboDetailPageView view)
	{
		super();
		this.view = view;
	}
	
	@Override
	public final void run()
	{
		if (!WeiboDetailPageView.isLoading(this.view))
		{
			WeiboDetailPageView.setLoading(this.view, true);
			AppUtils.log("ZhuiDebug", "StartLoadingHtml");
			try
			{
				// The zid, action id and action parameter all come from the view's retweet, which
				// is also passed whole; the other literal arguments are fixed.
				WeiboDetailPageView.setDetail(this.view, AppUtils.loadPersonDetail(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getRetweet(this.view).zid,
						WeiboDetailPageView.getRetweet(this.view).actionId, "", WeiboDetailPageView.getRetweet(this.view).actionParam,
							1, 0, "", "", 200, WeiboDetailPageView.getRetweet(this.view), true));
				AppUtils.log("ZhuiDebug", "EndLoadingHtml");
				if (!WeiboDetailPageView.getDetail(this.view).status.success)
				{
					final ActionCallback2 result = WeiboDetailPageView.getDetail(this.view).status;
					WeiboDetailPageView.setLoading(this.view, false);
					// The failing status is handed to the main thread; the spinner is not closed
					// on this path.
					WeiboDetailPageView.getUiHandler(this.view).post(new PersonSuccessRunnable(this, result));                        
				}
				else
				{
					WeiboDetailPageView.schedulePostDetail(this.view, WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getDetail(this.view).entry.info);
					WeiboDetailPageView.setLoading(this.view, false);                       
					WeiboDetailPageView.getProgressDialog(this.view).dismiss();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				WeiboDetailPageView.setLoading(this.view, false);
				WeiboDetailPageView.getProgressDialog(this.view).dismiss();
				WeiboDetailPageView.getUiHandler(this.view).post(new PersonErrorRunnable(this, e));
			}
		}
	}
}
