/*
 * On click, runs one action of the bound ModuleItem through ActionLauncher, using the activity
 * behind the layout. The action is the first marked isDefault, else the first in the list. A
 * module whose action list is null or empty ignores the click.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.component.ModulePageLayout;

public final class ModuleOpenClickListenerC implements
		View.OnClickListener {
	private ModulePageLayout layout;
	private ModuleItem module;

	public ModuleOpenClickListenerC(ModulePageLayout paramModulePageLayout,
			ModuleItem paramModuleItem) {
		this.layout = paramModulePageLayout;
		this.module = paramModuleItem;
	}

	public final void onClick(View view) {
		if ((this.module.actions == null)||
				(this.module.actions.size() <= 0))
			return;

		ActionItem actionItem = (ActionItem)this.module.actions.get(0);
		
		// The loop stops at the first isDefault match, so later marked actions are never chosen.
		for (int i=0;i<module.actions.size();i++){
			if (((ActionItem)module.actions.get(i)).isDefault){
				actionItem=(ActionItem)module.actions.get(i);
				break;
			}
		}
		
		// The InnerItem carrying the module is built only when there are at least two actions;
		// otherwise null goes to ActionLauncher.
		if (this.module.actions.size() > 1) {
			InnerItem localInnerItem = new InnerItem(true, null, this.module);
			ActionLauncher.runAction(ModulePageLayout.getActivity(this.layout), actionItem, localInnerItem);
		} else if ((this.module.actions.size() == 1) && (actionItem != null)) {
			ActionLauncher.runAction(ModulePageLayout.getActivity(this.layout), actionItem, null);
		}
	}
}
