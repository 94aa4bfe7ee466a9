/*
 * ActionCallback that asks the stored WeiboDetailPageView to load if needed, passing the view's
 * own activity.
 */
package unnamed;

import cn.ralvavio.client1260255.view.WeiboDetailPageView;

public final class PersonDetailLoadCallback implements ActionCallback
{
	private WeiboDetailPageView view;
	
	public PersonDetailLoadCallback(WeiboDetailPageView view)
	{
		super();
		this.view = view;
	}
	
	@Override
	public final void call()
	{
		WeiboDetailPageView.loadIfNeeded(this.view, WeiboDetailPageView.getActivity(this.view));
	}
}
