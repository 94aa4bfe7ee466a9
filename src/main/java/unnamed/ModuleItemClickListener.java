/*
 * Handles a click in an adapter view by taking the ModuleItem at the clicked position and running
 * one of its actions through ActionLauncher. A module with a null or empty action list is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralvavio.client1260255.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickListener implements AdapterView.OnItemClickListener {
	private ArrayList items;
	private ModulePageLayout layout;

	public ModuleItemClickListener(ModulePageLayout layout,
			ArrayList items) {
		this.layout = layout;
		this.items = items;
	}

	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// items must line up with the adapter's positions, because position indexes straight into
		// this list.
		if ((((ModuleItem) this.items.get(position)).actions == null)
				|| (((ModuleItem) this.items.get(position)).actions.size() <= 0))
			return;
		ModuleItem module = (ModuleItem) this.items.get(position);
		
		ActionItem actionItem = (ActionItem) module.actions.get(0);
		
		// The first action flagged isDefault wins, and with none flagged the first action is used.
		// Example: [A, B default, C default] picks B.
		for (int i=0;i<module.actions.size();i++){
			if (((ActionItem)module.actions.get(i)).isDefault){
				actionItem=(ActionItem)module.actions.get(i);
				break;
			}
		}
		
		// With several actions, an InnerItem wrapping the module is passed along with the chosen
		// action; with exactly one action, null is passed instead.
		if (module.actions.size() > 1) {
			InnerItem localInnerItem = new InnerItem(true, null,
					module);
			ActionLauncher.runAction(ModulePageLayout.getActivity(this.layout),
					actionItem, localInnerItem);
		} else if ((module.actions.size() == 1) && (actionItem != null)) {
			ActionLauncher.runAction(ModulePageLayout.getActivity(this.layout),
					actionItem, null);
		}
	}
}
