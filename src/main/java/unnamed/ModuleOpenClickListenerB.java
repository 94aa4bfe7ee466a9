/*
 * Click handler tied to a single ModuleItem that runs its chosen action in the layout's activity
 * through ActionLauncher. The choice is the first action marked isDefault, or the first action
 * when none is marked, and a module with no actions does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.component.ModulePageLayout;

public final class ModuleOpenClickListenerB implements
		View.OnClickListener {
	private ModulePageLayout layout;
	private ModuleItem module;

	public ModuleOpenClickListenerB(ModulePageLayout paramModulePageLayout,
			ModuleItem paramModuleItem) {
		this.layout = paramModulePageLayout;
		this.module = paramModuleItem;
	}

	public final void onClick(View view) {
		if ((this.module.actions == null)||
				(this.module.actions.size() <= 0))
			return;
		ActionItem actionItem = (ActionItem)this.module.actions.get(0);
		
		// Example: for [A, B, C] with only C marked isDefault, C is chosen; with none marked, A
		// stays chosen.
		for (int i=0;i<module.actions.size();i++){
			if (((ActionItem)module.actions.get(i)).isDefault){
				actionItem=(ActionItem)module.actions.get(i);
				break;
			}
		}
		
		// Only multi-action modules pass an InnerItem holding the module; a one-action module
		// passes null.
		if (this.module.actions.size() > 1) {
			InnerItem localInnerItem = new InnerItem(true, null, this.module);
			ActionLauncher.runAction(ModulePageLayout.getActivity(this.layout), actionItem, localInnerItem);
		} else if ((this.module.actions.size() == 1) && (actionItem != null)) {
			ActionLauncher.runAction(ModulePageLayout.getActivity(this.layout), actionItem, null);
		}
	}
}
