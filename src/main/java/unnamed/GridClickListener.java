/*
 * Stores the tapped ActionItem on the grid view as its clicked item, then lets the view handle the
 * click.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.view.CListGridView;

/**
 * 加上id为text的控件点击
 */
final class GridClickListener implements View.OnClickListener {

	private GridAdapter adapter;
	private ActionItem item;
	
	GridClickListener(GridAdapter gridAdapter, ActionItem actionItem) {
		this.adapter = gridAdapter;
		this.item = actionItem;
	}
	
	@Override
	public final void onClick(View view) {
		// The item is set first, because handleItemClick receives only the view.
		CListGridView.setClickedItem(this.adapter.view, item);
		CListGridView.handleItemClick(this.adapter.view);
	}
}
