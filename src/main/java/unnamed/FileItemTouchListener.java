/*
 * Each row gets its own listener holding that row's position, which picks the colour restored on
 * release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralvavio.client1260255.R;

/** Highlights a file row while it is pressed, then gives back its alternating colour. */
final class FileItemTouchListener implements View.OnTouchListener {
	private FileListAdapter adapter;
	private int position;

	FileItemTouchListener(FileListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		// Odd and even positions get different colour resources back. ACTION_CANCEL is handled
		// too, so a press taken over by the parent does not leave the highlight.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			v.setBackgroundResource(R.color.item_selector);
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			v.setBackgroundColor(v.getResources().getColor(position % 2 == 1 ? 2131230752 : 2131230753));
		// Returning false leaves the event unconsumed, so the row's normal click handling still
		// runs.
		return false;
	}
}
