/*
 * Touch handler for the HTML page view. In full screen mode, a touch while the show-bars button is
 * visible hides that button and brings back the title bar and toolbar. Any press or release gives
 * the touched view focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralvavio.client1260255.HtmlModeActivity;

public final class HtmlModeTouchListener implements View.OnTouchListener {
	
	private HtmlModeActivity activity;
	
	public HtmlModeTouchListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	
	public final boolean onTouch(View v, MotionEvent event) {
		// in full screen mode a touch brings the bars back
		if ((activity.pageConfig.fullScreen) && (HtmlModeActivity.getShowBarsButton(activity).getVisibility() == View.VISIBLE)) {
			HtmlModeActivity.getShowBarsButton(activity).setVisibility(View.GONE);
			HtmlModeActivity.getTitleBar(activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getToolbar(activity).setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			// Focus is requested only when missing, so repeated taps do not re-request it.
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

}
