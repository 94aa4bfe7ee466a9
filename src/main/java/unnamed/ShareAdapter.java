/*
 * Supplies the share target rows from the given list, each showing an icon resource and a title.
 * Rows are recycled: a row is inflated and its views cached in a ShareViewHolder tag only when no
 * convertView is given, and later calls reuse that holder.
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
import cn.ralvavio.client1260255.ShareActivity;

import java.util.List;

public final class ShareAdapter extends BaseAdapter {

    public ShareAdapter(ShareActivity activity, Context context, List items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        ShareViewHolder holder;
        // convertView is null the first time a row is shown; reused rows already carry their
        // holder as a tag, so findViewById runs once per inflated row.
        if (convertView == null) {
            holder = new ShareViewHolder(activity);
            convertView = inflater.inflate(R.layout.share_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.imgPicture);
            holder.title = (TextView) convertView.findViewById(R.id.txtName);
            convertView.setTag(holder);
        } else {
            holder = (ShareViewHolder) convertView.getTag();
        }

        // The icon holds a drawable resource id as an Integer and is unboxed here.
        holder.icon.setImageResource(((ShareItem) items.get(position)).icon.intValue());
        holder.title.setText(((ShareItem) items.get(position)).title);

        return convertView;
    }

    private List items;
    private LayoutInflater inflater;
    private Context context;
    private ShareActivity activity;
}
