/*
 * PageCallback that pushes the view's current detail to its activity's updateDetail.
 */
package unnamed;

import cn.ralvavio.client1260255.view.WeiboDetailPageView;

public final class PersonDetailRefreshCallback implements PageCallback
{
	private WeiboDetailPageView view;
	
	public PersonDetailRefreshCallback(WeiboDetailPageView view)
	{
		this.view = view;
	}
	
	@Override
	public final void call()
	{
		WeiboDetailPageView.getActivity(this.view).updateDetail(WeiboDetailPageView.getDetail(this.view));
	}
}
