/*
 * Forwards a row tap to a new ModuleOpenClickListener built from the adapter's layout and this
 * row's module.
 */
package unnamed;

import android.view.View;

/**
 * Row click of the list module: runs the item's default action through ModuleOpenClickListener.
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
		// A new listener is made on every tap, so it reads the adapter's layout as it is at click
		// time.
		new ModuleOpenClickListener(adapter.layout, module).onClick(view);
	}
}
