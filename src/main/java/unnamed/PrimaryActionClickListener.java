/*
 * Runs the page view's primary action through ActionLauncher when the primary button is clicked.
 * The action is read from the view at click time rather than from the item data, with null as the
 * last argument.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.view.CommodityDetailPageView;

final class PrimaryActionClickListener
  implements View.OnClickListener
{
  private CommodityDetailRunnable detailRunnable;

  PrimaryActionClickListener(CommodityDetailRunnable paramCommodityDetailRunnable)
  {
    this.detailRunnable = paramCommodityDetailRunnable;
  }

  @Override
  public final void onClick(View view)
  {
    ActionLauncher.runAction(this.detailRunnable.activity, CommodityDetailPageView.getPrimaryAction(this.detailRunnable.detailView), null);
  }
}
