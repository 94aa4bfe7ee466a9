/*
 * Click listener that forwards a fixed action id, with true as the second argument, to the
 * activity's performAction, so one activity method serves many buttons.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.BaseActivity;

public final class ActivityActionClickListener implements View.OnClickListener {
	private int actionId;
	private BaseActivity activity;

	public ActivityActionClickListener(BaseActivity activity,
			int actionId) {
		this.activity = activity;
		this.actionId = actionId;
	}

	public final void onClick(View view) {
		this.activity.performAction(this.actionId, true);
	}
}
