/*
 * PageCallback whose call tells the stored ModulePageView, through refreshComplete, that a refresh
 * has finished.
 */
package unnamed;

import cn.ralvavio.client1260255.view.ModulePageView;

public final class ModulePageRefreshCallback implements PageCallback
{
	private ModulePageView view;
	
	public ModulePageRefreshCallback(ModulePageView view)
	{
		super();
		this.view = view;
	}
	
	@Override
	public final void call()
	{
		ModulePageView.refreshComplete(this.view);
	}
}
