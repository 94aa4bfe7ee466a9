/*
 * Handles a click in an action list dialog. An index inside the action list runs that ActionItem
 * through ActionLauncher.runAction with the stored InnerItem. Any later index, such as the
 * trailing Cancel entry, only dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

public final class ActionChooserListener implements DialogInterface.OnClickListener {
	private final CharSequence[] items;
	private final Activity activity;
	private final ArrayList actions;
	private final InnerItem innerItem;

	public ActionChooserListener(CharSequence[] items, Activity activity, ArrayList actions, InnerItem innerItem) {
		this.items = items;
		this.activity = activity;
		this.actions = actions;
		this.innerItem = innerItem;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (which < actions.size())
			ActionLauncher.runAction(activity, (ActionItem) actions.get(which), innerItem);
		else
			dialog.dismiss();
	}
}
