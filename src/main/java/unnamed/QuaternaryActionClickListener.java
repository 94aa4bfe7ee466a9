/*
 * Runs the page view's quaternary action through ActionLauncher when the quaternary button is
 * clicked. It is attached only when that action exists, and passes the runnable's activity and
 * null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.view.CommodityDetailPageView;

final class QuaternaryActionClickListener
  implements View.OnClickListener
{
  private CommodityDetailRunnable detailRunnable;

  QuaternaryActionClickListener(CommodityDetailRunnable paramCommodityDetailRunnable)
  {
    this.detailRunnable = paramCommodityDetailRunnable;
  }

  @Override
  public final void onClick(View view)
  {
    ActionLauncher.runAction(this.detailRunnable.activity, CommodityDetailPageView.getQuaternaryAction(this.detailRunnable.detailView), null);
  }
}
