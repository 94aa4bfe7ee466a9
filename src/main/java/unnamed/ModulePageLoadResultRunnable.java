/*
 * Posted when a page loads but reports no success; it hands that result to the view's
 * showResultDialog on the view's activity.
 */
package unnamed;

import cn.ralvavio.client1260255.view.ModulePageView;

final class ModulePageLoadResultRunnable implements Runnable
{
	private ModulePageLoadRunnable loader;
	private ActionCallback2 result;
	
	ModulePageLoadResultRunnable(ModulePageLoadRunnable loader, ActionCallback2 result)
	{
		super();
		this.loader = loader;
		this.result = result;
	}
	
	@Override
	public final void run()
	{
		loader.view.showResultDialog(ModulePageView.getActivity(loader.view), this.result);
	}
}
