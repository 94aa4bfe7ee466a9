/*
 * Runs the page view's secondary action through ActionLauncher when the secondary container is
 * clicked. It is attached only when that action exists, and passes the runnable's activity and
 * null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.view.CommodityDetailPageView;

final class SecondaryActionClickListener2
  implements View.OnClickListener
{
  private CommodityDetailRunnable detailRunnable;

  SecondaryActionClickListener2(CommodityDetailRunnable paramCommodityDetailRunnable)
  {
    this.detailRunnable = paramCommodityDetailRunnable;
  }

  @Override
  public final void onClick(View view)
  {
    ActionLauncher.runAction(this.detailRunnable.activity, CommodityDetailPageView.getSecondaryAction(this.detailRunnable.detailView), null);
  }
}
