/*
 * A click listener that forwards each click to the activity's hideToolbar and keeps only a
 * reference to that activity.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.HtmlModeActivity;

public final class HtmlToolbarHideListener implements View.OnClickListener {
	private HtmlModeActivity activity;

	public HtmlToolbarHideListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.hideToolbar();
	}
}
