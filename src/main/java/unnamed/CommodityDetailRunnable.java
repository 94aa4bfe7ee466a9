/*
 * Fills a commodity detail page from one CommodityDetail. It writes text into the page view's
 * widgets and shows or hides each section. It also attaches click listeners for the album,
 * primary, secondary, tertiary and quaternary actions and for sharing. Those listeners keep a
 * reference to this runnable and read its detailView, detail and activity fields when clicked.
 * Whether or not anything was filled, run() ends by asking the app context to load the request id
 * stored on the page view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import cn.ralvavio.client1260255.view.CommodityDetailPageView;

public final class CommodityDetailRunnable
  implements Runnable
{
  /**
   * Package-visible so the listener classes created in run() can reach the page view, the data and
   * the activity after run() has returned.
   */
  final CommodityDetailPageView detailView;
  final CommodityDetail detail;
  final Activity activity;

  /**
   * Only stores the three references; all work happens in run().
   */
  public CommodityDetailRunnable(CommodityDetailPageView detailPageView, CommodityDetail commodityDetail, Activity act)
  {
    this.detailView = detailPageView;
    this.detail = commodityDetail;
    this.activity = act;
  }

  @Override
  public final void run()
  {
    // A null detail skips every update, but the load call at the end of run() still happens.
    if (this.detail != null)
    {
      // secondary, tertiary and quaternary are dereferenced here before any null check, so all
      // three must be present whenever detail is.
      CommodityDetailPageView.setShopName(this.detailView, this.detail.secondary.shopName);
      CommodityDetailPageView.setNote(this.detailView, this.detail.tertiary.footer);
      CommodityDetailPageView.setFooter(this.detailView, this.detail.quaternary.note);
      // The list is stored on the view; the adapter created near the end is given the view and the
      // app context, not the list itself.
      CommodityDetailPageView.setItems(this.detailView, this.detail.items);
      // Everything below, including the share button, is configured only when an item exists.
      if (this.detail.item != null)
      {
        CommodityDetailPageView.setItemId(this.detailView, this.detail.item.id);
        CommodityDetailPageView.setImages(this.detailView, this.detail.item.images);
        // Index 0 is read without a length check, so at least one URL is expected. An empty first
        // URL leaves the main image unsized, unloaded and without its album listener.
        if (!CommodityDetailPageView.getImageUrls(this.detailView)[0].equals(""))
        {
          // The main image becomes a square 95% of the screen width. For example, a width of 1080
          // gives 1080 * 95 / 100 = 1026 pixels. Multiplying before dividing keeps integer
          // division from dropping precision early.
          int i = CommodityDetailPageView.getAppContext(this.detailView).screenWidth * 95 / 100;
          CommodityDetailPageView.getMainImageView(this.detailView).getLayoutParams().width = i;
          CommodityDetailPageView.getMainImageView(this.detailView).getLayoutParams().height = i;
          // The same square size is passed when building the image URL, so the requested image
          // matches the view's dimensions.
          CommodityDetailPageView.getAppContext(this.detailView).imageLoader.loadImage(this.activity, AppUtils.getImageUrl(this.activity, CommodityDetailPageView.getImageUrls(this.detailView)[0], i, i), CommodityDetailPageView.getMainImageView(this.detailView), CommodityDetailPageView.getAppContext(this.detailView).placeholder, 0, 0, null, 0);
          CommodityDetailPageView.getMainImageView(this.detailView).setOnClickListener(new AlbumClickListener(this));
        }

        // Title, subtitle and description are only overwritten when non-empty, so an empty value
        // keeps whatever the view already shows. Each field must be non-null because equals is
        // called on it.
        if (!this.detail.item.title.equals(""))
          CommodityDetailPageView.getTitleView(this.detailView).setText(this.detail.item.title);
        if (!this.detail.item.subtitle.equals(""))
          CommodityDetailPageView.getSubtitleView(this.detailView).setText(this.detail.item.subtitle);
        if (!this.detail.item.description.equals(""))
          CommodityDetailPageView.getDescriptionView(this.detailView).setText(this.detail.item.description);
        // A non-empty price is shown with strike-through text; an empty price removes the view
        // from layout with GONE.
        if (!this.detail.item.price.equals(""))
        {
          CommodityDetailPageView.getPriceView(this.detailView).setVisibility(View.VISIBLE);
          CommodityDetailPageView.getPriceView(this.detailView).setText(this.detail.item.price);
          CommodityDetailPageView.getPriceView(this.detailView).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        else
        {
          CommodityDetailPageView.getPriceView(this.detailView).setVisibility(View.GONE);
        }

        // Tag, badge and remark follow the same rule: shown with their text when non-empty, GONE
        // otherwise.
        if (!this.detail.item.tag.equals(""))
        {
          CommodityDetailPageView.getTagView(this.detailView).setVisibility(View.VISIBLE);
          CommodityDetailPageView.getTagView(this.detailView).setText(this.detail.item.tag);
        }
        else
        {
          CommodityDetailPageView.getTagView(this.detailView).setVisibility(View.GONE);
        }

        if (!this.detail.item.badge.equals(""))
        {
          CommodityDetailPageView.getBadgeView(this.detailView).setVisibility(View.VISIBLE);
          CommodityDetailPageView.getBadgeView(this.detailView).setText(this.detail.item.badge);
        }
        else
        {
          CommodityDetailPageView.getBadgeView(this.detailView).setVisibility(View.GONE);
        }

        if (!this.detail.item.remark.equals(""))
        {
          CommodityDetailPageView.getRemarkView(this.detailView).setVisibility(View.VISIBLE);
          CommodityDetailPageView.getRemarkView(this.detailView).setText(this.detail.item.remark);
        }
        else
        {
          CommodityDetailPageView.getRemarkView(this.detailView).setVisibility(View.GONE);
        }

        // The button appears only when both the item carries an action and the page view has a
        // primary action. The click later runs the view's action, while the visible, locked, label
        // and style values come from the item's action.
        if ((this.detail.item.action != null) && (CommodityDetailPageView.getPrimaryAction(this.detailView) != null))
        {
          if (this.detail.item.action.visible)
          {
            CommodityDetailPageView.getPrimaryButton(this.detailView).setVisibility(View.VISIBLE);
            CommodityDetailPageView.getPrimaryButton(this.detailView).setClickable(true);
            CommodityDetailPageView.getPrimaryButtonText(this.detailView).setText(this.detail.item.action.label);
            // A locked action keeps the button visible and clickable with its label, but gets the
            // fixed background and no listener is attached here.
            if (!this.detail.item.action.locked)
            {
              // Styles 0, 1 and 2 each pick a background; any other style leaves the current
              // background, yet the listener is still attached.
              switch (this.detail.item.action.style)
              {
              case 0:
                CommodityDetailPageView.getPrimaryButton(this.detailView).setBackgroundResource(2130837532);
                break;
              case 1:
                CommodityDetailPageView.getPrimaryButton(this.detailView).setBackgroundResource(2130837529);
                break;
              case 2:
                CommodityDetailPageView.getPrimaryButton(this.detailView).setBackgroundResource(2130837536);
                break;
              default:
                break;
              }
              CommodityDetailPageView.getPrimaryButton(this.detailView).setOnClickListener(new PrimaryActionClickListener(this));
            }
            else
            {
              CommodityDetailPageView.getPrimaryButton(this.detailView).setBackgroundResource(2130837532);
            }
          }
          else
          {
            CommodityDetailPageView.getPrimaryButton(this.detailView).setVisibility(View.GONE);
          }
        }
        else
        {
          CommodityDetailPageView.getPrimaryButton(this.detailView).setVisibility(View.GONE);
        }

        // The secondary section depends only on its note. An empty note hides the whole container;
        // otherwise title and subtitle are written only when non-empty.
        if (this.detail.secondary.note.equals(""))
        {
          CommodityDetailPageView.getSecondaryContainer(this.detailView).setVisibility(View.GONE);
        }
        else
        {
          CommodityDetailPageView.getSecondaryContainer(this.detailView).setVisibility(View.VISIBLE);
          if (!this.detail.secondary.note.equals(""))
          {
            CommodityDetailPageView.getSecondaryNoteView(this.detailView).setText(this.detail.secondary.note);
          }
          if (!this.detail.secondary.title.equals(""))
          {
            CommodityDetailPageView.getSecondaryTitleView(this.detailView).setText(this.detail.secondary.title);
          }
          if (!this.detail.secondary.subtitle.equals(""))
          {
            CommodityDetailPageView.getSecondarySubtitleView(this.detailView).setText(this.detail.secondary.subtitle);
          }
          // The container itself becomes clickable, and only when the view has a secondary action
          // to run.
          if (CommodityDetailPageView.getSecondaryAction(this.detailView) != null)
          {
            CommodityDetailPageView.getSecondaryContainer(this.detailView).setOnClickListener(new SecondaryActionClickListener2(this));
          }
        }

        // The tertiary button follows exactly the same visible, locked and style rules as the
        // primary button above.
        if ((this.detail.tertiary.action != null) && (CommodityDetailPageView.getTertiaryAction(this.detailView) != null))
        {
          if (this.detail.tertiary.action.visible)
          {
            CommodityDetailPageView.getTertiaryButton(this.detailView).setVisibility(View.VISIBLE);
            CommodityDetailPageView.getTertiaryButton(this.detailView).setClickable(true);//设置可以点击
            CommodityDetailPageView.getTertiaryButtonText(this.detailView).setText(this.detail.tertiary.action.label);
            if (!this.detail.tertiary.action.locked)
            {
              switch (this.detail.tertiary.action.style)
              {
              case 0:
                CommodityDetailPageView.getTertiaryButton(this.detailView).setBackgroundResource(2130837532);
                break;
              case 1:
                CommodityDetailPageView.getTertiaryButton(this.detailView).setBackgroundResource(2130837529);
                break;
              case 2:
                CommodityDetailPageView.getTertiaryButton(this.detailView).setBackgroundResource(2130837536);
                break;
              default:
                break;
              }
              CommodityDetailPageView.getTertiaryButton(this.detailView).setOnClickListener(new TertiaryActionClickListener(this));
            }
            else
            {
              CommodityDetailPageView.getTertiaryButton(this.detailView).setBackgroundResource(2130837532);
            }
          }
          else
          {
            CommodityDetailPageView.getTertiaryButton(this.detailView).setVisibility(View.GONE);
          }
        }
        else
        {
          CommodityDetailPageView.getTertiaryButton(this.detailView).setVisibility(View.GONE);
        }

        // The quaternary section is shown only when its text is non-empty; the image and icon are
        // loaded only when their own strings are non-empty.
        if (this.detail.quaternary.text.equals(""))
        {
          CommodityDetailPageView.getQuaternaryContainer(this.detailView).setVisibility(View.GONE);
        }
        else
        {
          CommodityDetailPageView.getQuaternaryContainer(this.detailView).setVisibility(View.VISIBLE);
          if (!this.detail.quaternary.imageUrl.equals(""))
          {
            // getWidth returns 0 before the view has been laid out, and that width is what gets
            // converted and used for both dimensions of the requested image.
            int imageSize = DisplayUtil.dpToPx((Context)this.activity, (float)CommodityDetailPageView.getQuaternaryImageView(this.detailView).getWidth());
            CommodityDetailPageView.getAppContext(this.detailView).imageLoader.loadImage(this.activity, AppUtils.getImageUrl(this.activity, this.detail.quaternary.imageUrl, imageSize, imageSize), CommodityDetailPageView.getQuaternaryImageView(this.detailView), CommodityDetailPageView.getAppContext(this.detailView).placeholder, 0, 0, null, 0);
          }
          if (!this.detail.quaternary.text.equals(""))
            CommodityDetailPageView.getQuaternaryTextView(this.detailView).setText(this.detail.quaternary.text);
          if (!this.detail.quaternary.iconUrl.equals(""))
          {
            // The icon string is first resolved as a bundled drawable. The result decides between
            // setImageResource and a remote load sized from the icon view's current width and
            // height.
            int iconRes = DisplayUtil.getDrawableId(CommodityDetailPageView.getAppContext(this.detailView), this.detail.quaternary.iconUrl);
            // no bundled icon: load it from the url
            if (iconRes == 0)
            {
              CommodityDetailPageView.getAppContext(this.detailView).imageLoader.loadImage(this.activity, this.detail.quaternary.iconUrl, CommodityDetailPageView.getQuaternaryIconView(this.detailView), CommodityDetailPageView.getAppContext(this.detailView).placeholder, CommodityDetailPageView.getQuaternaryIconView(this.detailView).getWidth(), CommodityDetailPageView.getQuaternaryIconView(this.detailView).getHeight(), "png", 1);
            }
            else
            {
              CommodityDetailPageView.getQuaternaryIconView(this.detailView).setImageResource(iconRes);
            }
          }
          // Only the button inside the section gets a listener, and only when the view has a
          // quaternary action; the section is visible either way.
          if (CommodityDetailPageView.getQuaternaryAction(this.detailView) != null)
          {
            CommodityDetailPageView.getQuaternaryButton(this.detailView).setOnClickListener(new QuaternaryActionClickListener(this));
          }
        }

        // The list is shown only for a non-null, non-empty list whose first entry has a non-empty
        // title; later entries are not checked.
        if ((this.detail.items != null) && (this.detail.items.size() != 0) && (!((CommodityItem)this.detail.items.get(0)).title.equals("")))
        {
          CommodityDetailPageView.getListContainer(this.detailView).setVisibility(View.VISIBLE);
          CommodityItemAdapter localAdapter = new CommodityItemAdapter(this.detailView, CommodityDetailPageView.getAppContext(this.detailView));
          CommodityDetailPageView.getListView(this.detailView).setAdapter(localAdapter);
        }
        else
        {
          CommodityDetailPageView.getListContainer(this.detailView).setVisibility(View.GONE);
        }

        // The share button is always set up when an item exists; its listener later reads the
        // item's title and images.
        CommodityDetailPageView.getShareButton(this.detailView).setImageResource(2130837587);
        CommodityDetailPageView.getShareButton(this.detailView).setOnClickListener(new ShareClickListener(this));
      }
    }
    // Runs even for a null detail, using the request id kept on the page view.
    CommodityDetailPageView.getAppContext(this.detailView).load(CommodityDetailPageView.getRequestId(this.detailView));
  }
}
