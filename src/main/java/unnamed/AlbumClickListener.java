/*
 * Opens the album screen when the main image is tapped. It passes the image URL array stored on
 * the page view and an "isExtends" flag set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralvavio.client1260255.AlbumActivity;
import cn.ralvavio.client1260255.view.CommodityDetailPageView;

final class AlbumClickListener
  implements View.OnClickListener
{
  private CommodityDetailRunnable detailRunnable;

  /**
   * The runnable is kept only so its page view can be reached at click time.
   */
  AlbumClickListener(CommodityDetailRunnable detailRunnable)
  {
    this.detailRunnable = detailRunnable;
  }

  @Override
  public final void onClick(View view)
  {
    // Both the intent and startActivity use the page view's app context.
    Intent localIntent = new Intent(CommodityDetailPageView.getAppContext(this.detailRunnable.detailView), AlbumActivity.class);
    localIntent.putExtra("isExtends", true);
    localIntent.putExtra("piclist", CommodityDetailPageView.getImageUrls(this.detailRunnable.detailView));
    CommodityDetailPageView.getAppContext(this.detailRunnable.detailView).startActivity(localIntent);
  }
}
