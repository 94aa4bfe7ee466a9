/*
 * Swaps a row's background: the selected colour on press, and the normal colour on release or
 * cancel. Other actions, such as a move, leave the background unchanged.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralvavio.client1260255.R;

/** Highlights an option row while it is pressed. */
final class MenuItemTouchListener implements View.OnTouchListener {
	private OptionListAdapter adapter;
	private int position;

	MenuItemTouchListener(OptionListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			v.setBackgroundResource(R.color.item_selector);
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			v.setBackgroundResource(R.color.item_unselector);
		// Returning false leaves the event unconsumed, so the row's click listener still fires.
		return false;
	}
}
