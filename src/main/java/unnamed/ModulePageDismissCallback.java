/*
 * ActionCallback whose call reloads the stored ModulePageView page, the same step as
 * ModulePageDismissAltCallback.
 */
package unnamed;

import cn.ralvavio.client1260255.view.ModulePageView;

public final class ModulePageDismissCallback implements ActionCallback
{
	private ModulePageView view;
	
	public ModulePageDismissCallback(ModulePageView view)
	{
		super();
		this.view = view;
	}
	
	@Override
	public final void call()
	{
		ModulePageView.reloadPage(this.view);
	}
}
