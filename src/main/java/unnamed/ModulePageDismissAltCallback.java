/*
 * ActionCallback whose call reloads the stored ModulePageView through its static reloadPage.
 */
package unnamed;

import cn.ralvavio.client1260255.view.ModulePageView;

public final class ModulePageDismissAltCallback implements ActionCallback
{
	private ModulePageView view;
	
	public ModulePageDismissAltCallback(ModulePageView view)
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
