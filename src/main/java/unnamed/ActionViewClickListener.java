/*
 * Passes a fixed ActionItem to ActionLauncher.runAction on each click, with no InnerItem, so any
 * activity it opens for a non-type-4 item starts for a result.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A button of ActionView: runs its action.
 */
public final class ActionViewClickListener implements View.OnClickListener {
	private Activity activity;
	private ActionItem actionItem;

	public ActionViewClickListener(Activity activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.runAction(this.activity, this.actionItem, null);
	}
}
