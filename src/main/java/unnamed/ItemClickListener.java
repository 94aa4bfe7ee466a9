package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.component.ModulePageLayout;

/**
 * Row click of the list module: runs the item's default action, as ModuleOpenClickListener does.
 */
final class ItemClickListener implements View.OnClickListener
{
	private ListItemAdapter adapter;
	private ModuleItem module;

	ItemClickListener(ListItemAdapter adapter, ModuleItem module)
	{
		this.adapter = adapter;
		this.module = module;
	}

	public final void onClick(View view)
	{
		if (module.actions == null || module.actions.size() <= 0) return;
		ActionItem actionItem = (ActionItem)module.actions.get(0);
		for (int i = 0; i < module.actions.size(); i++)
		{
			if (((ActionItem)module.actions.get(i)).isDefault)
			{
				actionItem = (ActionItem)module.actions.get(i);
				break;
			}
		}
		ActionLauncher.runAction(ModulePageLayout.getActivity(adapter.layout), actionItem,
				module.actions.size() > 1 ? new InnerItem(true, null, module) : null);
	}
}
