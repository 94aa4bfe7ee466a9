/*
 * Looks up the tapped entry through the adapter and dispatches on its type; entries of any other
 * type are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralvavio.client1260255.BaseActivity;

/**
 * Runs the action of a tapped list or grid entry. A gallery image entry runs the list's own
 * action for its target.
 */
public final class ResultClickListener implements AdapterView.OnItemClickListener
{
	private BaseActivity activity;
	private ActionItem source;

	public ResultClickListener(BaseActivity activity, ActionItem source)
	{
		this.activity = activity;
		this.source = source;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Object item = parent.getItemAtPosition(position);
		if (item instanceof ActionItem)
		{
			ActionLauncher.runAction(activity, (ActionItem)item, null);
		}
		else if (item instanceof GalleryImageItem)
		{
			// The source action is copied, so changing targetId leaves the list's own action
			// untouched for later taps.
			ActionItem action = source.copy();
			action.targetId = ((GalleryImageItem)item).targetId;
			ActionLauncher.runAction(activity, action, null);
		}
	}
}
