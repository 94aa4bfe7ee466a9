/*
 * Runs the page view's tertiary action through ActionLauncher when the tertiary button is clicked.
 * It is attached only for an unlocked, visible action, with null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.view.CommodityDetailPageView;

final class TertiaryActionClickListener
  implements View.OnClickListener
{
  private CommodityDetailRunnable detailRunnable;

  TertiaryActionClickListener(CommodityDetailRunnable paramCommodityDetailRunnable)
  {
    this.detailRunnable = paramCommodityDetailRunnable;
  }

  @Override
  public final void onClick(View view)
  {
    ActionLauncher.runAction(this.detailRunnable.activity, CommodityDetailPageView.getTertiaryAction(this.detailRunnable.detailView), null);
  }
}
