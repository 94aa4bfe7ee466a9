package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralvavio.client1260255.view.CommodityDetailPageView;

/**
 * Dialog entries are the group's actions followed by one extra entry.
 */
public final class ActionDialogClickListener
  implements DialogInterface.OnClickListener
{
  private CommodityDetailPageView detailView;
  private ActionCallback2 actionGroup;
  private Context context;
  private CharSequence[] items;

  public ActionDialogClickListener(CommodityDetailPageView paramCommodityDetailPageView, ActionCallback2 paramActionCallback2, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
    this.detailView = paramCommodityDetailPageView;
    this.actionGroup = paramActionCallback2;
    this.context = paramContext;
    this.items = paramArrayOfCharSequence;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // With 3 actions, entries 0 to 2 run that action; entry 3 starts the refresh on a new thread
    // only when retry is not disabled, and otherwise nothing runs.
    if (which < this.actionGroup.actions.size())
    {
      ActionLauncher.runActionFromContext(this.context, (ActionItem)this.actionGroup.actions.get(which), null);
    }
    else if ((which == this.actionGroup.actions.size()) && (!this.actionGroup.retryDisabled))
    {
      new Thread(CommodityDetailPageView.getRefreshRunnable(this.detailView)).start();
    }
  }
}
