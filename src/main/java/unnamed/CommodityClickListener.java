/*
 * Click handler for a related-commodity row. It runs the item's ActionItem through
 * ActionLauncher.runAction on the adapter's activity, with no InnerItem, and does nothing when the
 * item has no action.
 */
package unnamed;

import android.view.View;

/**
 * A related-commodity row: runs that commodity's action.
 */
final class CommodityClickListener implements View.OnClickListener {
	private CommodityItemAdapter adapter;
	private CommodityItem item;

	CommodityClickListener(CommodityItemAdapter adapter, CommodityItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (this.item.action != null)
			ActionLauncher.runAction(this.adapter.activity, this.item.action, null);
	}
}
