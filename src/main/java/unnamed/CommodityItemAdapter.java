/*
 * Backs a list of commodity items taken from a CommodityDetailPageView, with one row per item
 * showing an image and a title. Rows are recycled through a CommodityViewHolder kept in the view's
 * tag. Images are requested through the activity's image loader at a 96 dp square size. Each row
 * gets a CommodityClickListener bound to its own item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvavio.client1260255.BaseActivity;
import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class CommodityItemAdapter extends BaseAdapter {
    BaseActivity activity;
    private LayoutInflater inflater;
    private ArrayList items;

    public CommodityItemAdapter(CommodityDetailPageView commodityDetailPageView, BaseActivity baseActivity) {
        this.activity = baseActivity;
        this.inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
        // Holds the list returned by getCommodityItems at construction, and getCount and getView
        // read that same list.
        this.items = CommodityDetailPageView.getCommodityItems(commodityDetailPageView);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0L;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2;
        CommodityViewHolder commodityViewHolder;
        CommodityItem commodityItem = (CommodityItem) this.items.get(i);
        if (commodityItem != null) {
            // A recycled view that has no tag is treated like a fresh one and inflated again.
            if (view == null || view.getTag() == null) {
                commodityViewHolder = new CommodityViewHolder(this, (byte) 0);
                view = this.inflater.inflate(R.layout.item_detail_commodity, (ViewGroup) null);
                commodityViewHolder.imageView = (ImageView) view.findViewById(R.id.imageview);
                commodityViewHolder.titleView = (TextView) view.findViewById(R.id.titleview);
                view.setTag(commodityViewHolder);
            } else {
                commodityViewHolder = (CommodityViewHolder) view.getTag();
            }
            // Empty fields are skipped, not cleared, so a recycled row can keep the previous
            // item's image or title.
            if (!commodityItem.imageUrl.equals("")) {
                // The converted size is used for both the width and the height of the requested
                // image.
                int size = DisplayUtil.dpToPx(this.activity, 96.0f);
                this.activity.imageLoader.loadImage(this.activity, AppUtils.getImageUrl(this.activity, commodityItem.imageUrl, size, size), commodityViewHolder.imageView, this.activity.placeholder, 0, 0, null, 0);
            }
            if (!commodityItem.title.equals("")) {
                commodityViewHolder.titleView.setText(commodityItem.title);
            }
            // The listener is replaced on every bind, so a recycled row always opens its current
            // item.
            view.setOnClickListener(new CommodityClickListener(this, commodityItem));
            view2 = view;
        } else {
            view2 = view;
        }
        return view2;
    }
}
