/*
 * Runs the bound ModuleItem's action when the view is clicked, through ActionLauncher and the
 * layout's activity. It prefers the first isDefault action and otherwise takes the first entry. A
 * null or empty action list returns at once.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.component.ModulePageLayout;

public final class ModuleOpenClickListenerD implements View.OnClickListener {
	private ModulePageLayout layout;
	private ModuleItem module;
	public ModuleOpenClickListenerD(ModulePageLayout layout,ModuleItem module) {
		this.layout = layout;
		this.module = module;
	}

	public final void onClick(View view) {
		if ((this.module.actions == null)||
				(this.module.actions.size() <= 0))
			return;
		ActionItem actionItem = (ActionItem)this.module.actions.get(0);
		
		// Example: actions [A default, B default] picks A, because the scan breaks on the first
		// match.
		for (int i=0;i<module.actions.size();i++){
			if (((ActionItem)module.actions.get(i)).isDefault){
				actionItem=(ActionItem)module.actions.get(i);
				break;
			}
		}
		
		// Several actions send an InnerItem holding the module with the chosen action; a lone
		// action sends null.
		if (this.module.actions.size() > 1) {
			InnerItem localInnerItem = new InnerItem(true, null, this.module);
			ActionLauncher.runAction(ModulePageLayout.getActivity(this.layout), actionItem, localInnerItem);
		} else if ((this.module.actions.size() == 1) && (actionItem != null)) {
			ActionLauncher.runAction(ModulePageLayout.getActivity(this.layout), actionItem, null);
		}
	}
}
