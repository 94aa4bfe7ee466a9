/*
 * Binds the grid view's ActionItem entries to rows inflated from the grid item layout. A holder
 * kept as the row tag saves repeated view lookups on recycled rows. The text of the row at the
 * view's selected index is highlighted, and the text of the other rows uses the normal list color.
 * Item types 10 and 11 choose between two icons. A tap on the text reaches the view through
 * GridClickListener.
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
import cn.ralvavio.client1260255.view.CListGridView;

import java.util.ArrayList;

/**
 * 网格菜单
 * @func BaseAdapter
 */

public final class GridAdapter extends BaseAdapter {
    final CListGridView view;
    /**
     * Held as the reference given to the constructor; the count and every bind read it directly.
     */
    private ArrayList items;
    private LayoutInflater inflater;

    public GridAdapter(CListGridView view, ArrayList items) {
        this.view = view;
        this.items = items;
        // The inflater is obtained from the grid view's context.
        inflater = (LayoutInflater) CListGridView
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
            // A null entry returns the recycled view as it is, or an empty row when nothing was
            // recycled.
            return view != null ? view : inflater.inflate(R.layout.gridview_item, null);
        }
        GridViewHolder holder;
        // A reused row without a holder tag is re-inflated, just as when no row is offered for
        // reuse.
        if (reuse == null || reuse.getTag() == null) {
            holder = new GridViewHolder(this);
            view = inflater.inflate(R.layout.gridview_item, null);
            holder.text = (TextView) view.findViewById(R.id.text);
            holder.icon = (ImageView) view.findViewById(R.id.icon);
            view.setTag(holder);
        } else {
            holder = (GridViewHolder) reuse.getTag();
        }
        // The text color is applied on each bind, because a reused row may still carry the
        // highlight from its previous position.
        if (CListGridView.selectedIndexOf(this.view) == position) {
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
        // The listener is replaced on each bind so the tap reports the item now bound to this row.
        holder.text.setOnClickListener(new GridClickListener(this, item));
        return view;
    }
}
