/*
 * Passes a result to the view's showPicker on the view's activity, reaching the view through the
 * stored DetailRefreshTask.
 */
package unnamed;

import cn.ralvavio.client1260255.view.WeiboDetailPageView;

final class WeiboDetailLoadResultRunnable implements Runnable
{
	private DetailRefreshTask loader;
	private ActionCallback2 result;
	
	WeiboDetailLoadResultRunnable(DetailRefreshTask loader, ActionCallback2 result)
	{
		super();
		this.loader = loader;
		this.result = result;
	}
	
	@Override
	public final void run()
	{
		this.loader.view.showPicker(WeiboDetailPageView.getActivity(this.loader.view), this.result);
	}
}
