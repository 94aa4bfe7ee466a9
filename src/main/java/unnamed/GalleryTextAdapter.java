/*
 * Binds the gallery view's ActionItem entries to rows inflated from the grid item layout. The text
 * and icon views are kept in a holder stored as the row's tag, so a recycled row skips the
 * lookups. The row at the view's selected index gets the highlight text color and every other row
 * gets the normal one. Type 10 and type 11 each set their own icon. Tapping a row's text passes
 * its item to GalleryTextClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.view.CListGalleryView;

import java.util.ArrayList;

/**
 * 网格菜单
 * @func BaseAdapter
 */

public final class GalleryTextAdapter extends BaseAdapter {
    final CListGalleryView view;
    /**
     * Kept as the reference passed in; getCount and getView read it on every call.
     */
    private ArrayList items;
    private LayoutInflater inflater;

    public GalleryTextAdapter(CListGalleryView view, ArrayList items) {
        this.view = view;
        this.items = items;
        // The inflater comes from the gallery view's own context, not from a separately passed
        // one.
        inflater = (LayoutInflater) CListGalleryView
                .contextOf(view)
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * @return the number of items
     */
    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View reuse, ViewGroup parent) {
        View view = reuse;
        ActionItem item = (ActionItem) items.get(position);
        if (item == null) {
            // A null entry hands back the recycled view unchanged, or an empty row if none was
            // recycled.
            return view != null ? view : inflater.inflate(R.layout.gridview_item, null);
        }
        GalleryViewHolder holder;
        // A recycled row that carries no holder tag is treated as if nothing were recycled, and a
        // new row is inflated.
        if (reuse == null || reuse.getTag() == null) {
            holder = new GalleryViewHolder(this);
            view = inflater.inflate(R.layout.gridview_item, null);
            holder.text = (TextView) view.findViewById(R.id.text);
            holder.icon = (ImageView) view.findViewById(R.id.icon);
            view.setTag(holder);
        } else {
            holder = (GalleryViewHolder) reuse.getTag();
        }
        // The color is set on every bind rather than only at creation, because a recycled row may
        // have shown the selected index before.
        if (CListGalleryView.selectedIndexOf(this.view) == position) {
            holder.text
                    .setTextColor(this.view.getResources().getColor(
                            R.color.iphone_list_text_high));
        } else {
            holder.text
                    .setTextColor(this.view.getResources().getColor(
                            R.color.iphone_list_text));
        }
        if (item.type == 10) {
            holder.icon.setImageResource(2130837514);
        } else if (item.type == 11) {
            holder.icon.setImageResource(2130837513);
        }
        holder.text.setText(item.title);
        // A fresh listener per bind keeps the click tied to the item now in this row.
        holder.text.setOnClickListener(new GalleryTextClickListener(this, item));
        return view;
    }
}
