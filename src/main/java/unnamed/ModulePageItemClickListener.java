/*
 * Handles a choice in the dialog that lists a failed result's actions. An index inside the action
 * list runs that action, and the index just past it restarts the page load on a new thread unless
 * retryDisabled is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralvavio.client1260255.view.ModulePageView;

public final class ModulePageItemClickListener implements DialogInterface.OnClickListener
{
	private ModulePageView view;
	private ActionCallback2 item;
	private Context context;
	private CharSequence[] sequences;
	
	public ModulePageItemClickListener(ModulePageView view,
			ActionCallback2 item, Context context, CharSequence[] sequences)
	{
		super();
		this.view = view;
		this.item = item;
		this.context = context;
		this.sequences = sequences;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Example: with three actions, choices 0 to 2 run the matching action and 3 is the retry
		// entry; any higher index does nothing.
		if (which < this.item.actions.size())
		{
			ActionLauncher.runActionFromContext(this.context, (ActionItem)this.item.actions.get(which), null);
		}
		else if (which == this.item.actions.size() && !this.item.retryDisabled)
		{
            new Thread(ModulePageView.getLoadTask(this.view)).start();
        }
	}
}
