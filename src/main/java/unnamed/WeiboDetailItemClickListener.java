/*
 * Handles a choice in the detail page's action dialog. An index inside the action list runs that
 * action, and the index just past it restarts the load on a new thread unless retryDisabled is
 * set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralvavio.client1260255.view.WeiboDetailPageView;

public final class WeiboDetailItemClickListener implements DialogInterface.OnClickListener
{
	private WeiboDetailPageView view;
	private ActionCallback2 item;
	private Context context;
	private CharSequence[] sequences;
	
	public WeiboDetailItemClickListener(WeiboDetailPageView view,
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
		// Example: with two actions, choices 0 and 1 run an action and 2 retries; any higher index
		// does nothing.
		if (which < this.item.actions.size())
		{
			ActionLauncher.runActionFromContext(this.context, (ActionItem)this.item.actions.get(which), null);
		}
		else if (which == this.item.actions.size() && !this.item.retryDisabled)
		{
            new Thread(WeiboDetailPageView.getLoadTask(this.view)).start();
        }
	}
}
