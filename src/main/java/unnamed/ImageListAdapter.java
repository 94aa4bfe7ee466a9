/*
 * Backs a list of menu rows: each item is cast to ActionItem, and its menuType picks the row's
 * icon, label and click action. Rows are recycled through an ImageListViewHolder kept as the view
 * tag. Type 100 shows the devices entry and returns to main. Type 105 shows the preference entry
 * and starts an image fetch for the viewer's source id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvavio.client1260255.ImageViewerActivity;
import cn.ralvavio.client1260255.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter {
	
	final ImageViewerActivity activity;
	
	Context context;
	private LayoutInflater mInflater;
	private ArrayList mItems;

	public ImageListAdapter(ImageViewerActivity activity, Context context,
			ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.mItems = items;
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return mItems.size();
	}

	public final Object getItem(int position) {
		return mItems.get(position);
	}

	public final long getItemId(int position) {
		// The position doubles as the id, so ids stay stable only while the list is unchanged.
		return position;
	}

	public final android.view.View getView(int position, final View convertView, ViewGroup parent) {
		final ImageListViewHolder holder;
		View rowView;
		// A recycled view is reused only if its tag is an ImageListViewHolder. Otherwise a fresh
		// row is inflated, so the cast in the else branch always succeeds.
		if ((convertView == null) || (convertView.getTag() == null)
				|| (!(convertView.getTag() instanceof ImageListViewHolder))) {
			holder = new ImageListViewHolder(this);
			rowView = mInflater.inflate(R.layout.imagelistitem, null);
			holder.icon = (ImageView) rowView.findViewById(R.id.icon);
			holder.text = (TextView) rowView.findViewById(R.id.text);
			rowView.setTag(holder);
		} else {
			rowView = convertView;
			holder = (ImageListViewHolder) rowView.getTag();
		}
		final ActionItem topic = (ActionItem) mItems.get(position);
		// For any other menuType, the row keeps the icon, text and click listener it already has.
		switch (topic.menuType) {
		case 100:
			holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.ic_devices_dark));
			holder.text.setText(activity.getResources().getString(
					R.string.devices));
			// A new listener is set on every bind, so a recycled row of type 100 or 105 never
			// keeps the action of its previous item.
			rowView.setOnClickListener(new MainLaunchClickListener(this));
			break;
		case 105:
			holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.ic_history_dark));
			holder.text.setText(activity.getResources().getString(
					R.string.menu_preference));
			rowView.setOnClickListener(new ImageViewerLoadClickListener(this));
			break;
		}
		return rowView;
	}
}
