/*
 * Opens the share screen with the page view's share action item, the item's title and its first
 * image URL, or an empty string when the image array is empty. Reading detail.item is sound here
 * because run() attaches this listener only inside its item-present branch.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralvavio.client1260255.ShareActivity;
import cn.ralvavio.client1260255.view.CommodityDetailPageView;

final class ShareClickListener
  implements View.OnClickListener
{
  private CommodityDetailRunnable detailRunnable;

  ShareClickListener(CommodityDetailRunnable paramCommodityDetailRunnable)
  {
    this.detailRunnable = paramCommodityDetailRunnable;
  }

  @Override
  public final void onClick(View view)
  {
    Intent localIntent = new Intent(CommodityDetailPageView.getAppContext(this.detailRunnable.detailView), ShareActivity.class);
    localIntent.putExtra("ActionItem", CommodityDetailPageView.getShareActionItem(this.detailRunnable.detailView));
    localIntent.putExtra("Title", this.detailRunnable.detail.item.title);
    localIntent.putExtra("ImageURL", this.detailRunnable.detail.item.images.length > 0 ? this.detailRunnable.detail.item.images[0] : "");
    CommodityDetailPageView.getAppContext(this.detailRunnable.detailView).startActivity(localIntent);
  }
}
