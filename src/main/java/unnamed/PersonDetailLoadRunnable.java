package unnamed;

import cn.ralvavio.client1260255.view.PersonDetailPageView;

public final class PersonDetailLoadRunnable implements Runnable
{
	final PersonDetailPageView view;
	
	public PersonDetailLoadRunnable(PersonDetailPageView view)
	{
		super();
		this.view = view;
	}
	
	@Override
	public final void run()
	{
		// The loading flag keeps overlapping runs from fetching twice.
		if (!PersonDetailPageView.isLoading(this.view))
		{
			PersonDetailPageView.setLoading(this.view, true);
			AppUtils.logDebug("ZhuiDebug", "StartLoadingHtml");
			try
			{
				// Fetches page 1 with a page size of 200 for the view's action item. This is a
				// blocking call and runs off the UI thread.
				PersonDetailPageView.setDetail(this.view, AppUtils.loadPersonDetail(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getActionItem(this.view).zid,
						PersonDetailPageView.getActionItem(this.view).actionId, "", PersonDetailPageView.getActionItem(this.view).actionParam,
							1, 0, "", "", 200, PersonDetailPageView.getActionItem(this.view), true));
				AppUtils.logDebug("ZhuiDebug", "EndLoadingHtml");
				if (!PersonDetailPageView.getDetail(this.view).result.success)
				{
					final ActionCallback2 result = PersonDetailPageView.getDetail(this.view).result;
					// A failed result is posted through the handler so its dialog is built on the
					// handler's thread.
					PersonDetailPageView.getHandler(this.view).post(new PersonSuccessRunnable(this, result));                        
				}
				else
				{
					// The flag is cleared and the progress dialog dismissed only after the detail
					// is shown.
					PersonDetailPageView.showDetail(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getDetail(this.view).info.content);
					PersonDetailPageView.setLoading(this.view, false);                       
					PersonDetailPageView.getProgressDialog(this.view).dismiss();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// Any exception clears the flag so a later retry can load, then posts an error
				// runnable.
				PersonDetailPageView.setLoading(this.view, false);
				PersonDetailPageView.getProgressDialog(this.view).dismiss();
				PersonDetailPageView.getHandler(this.view).post(new PersonErrorRunnable(this, e));
			}
		}
	}
}
