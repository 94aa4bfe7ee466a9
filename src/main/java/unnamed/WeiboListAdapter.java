/*
 * Creates a new row view on each getView call, never reusing convertView: a centered text for the
 * trailing loading entry, or a header of user name and time over a rich-text body for each
 * ListItem. Making the loading entry visible starts fetching the next page.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralvavio.client1260255.view.WeiboDetailPageView;

/**
 * Comment or repost rows of a Weibo post. Reaching the trailing LoadingItem loads the next page.
 */
public final class WeiboListAdapter extends BaseAdapter {
	ArrayList items;
	private WeiboDetailPageView view;
	private byte state;

	public WeiboListAdapter(WeiboDetailPageView view, ArrayList items, byte state) {
		this.view = view;
		this.items = items;
		this.state = state;
	}

	@Override
	public final int getCount() {
		return this.items.size();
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
	public final View getView(int position, View convertView, ViewGroup parent) {
		Object o = this.items.get(position);
		TextView text = new TextView(parent.getContext());
		text.setPadding(8, 12, 8, 12);
		if (o instanceof LoadingItem) {
			text.setText(((LoadingItem) o).text);
			text.setGravity(Gravity.CENTER);
			// The flag is set here on the UI thread before the thread starts and cleared by
			// WeiboLoadDoneRunnable, so repeated getView calls for the same loading row start one
			// load only.
			if (!WeiboDetailPageView.isLoading(this.view)) {
				WeiboDetailPageView.setLoading(this.view, true);
				// Records this adapter's state on the detail view before the refresh thread
				// starts.
				WeiboDetailPageView.setState(this.view, this.state);
				WeiboDetailPageView.getProgressDialog(this.view).show();
				new Thread(WeiboDetailPageView.getRefreshTask(this.view)).start();
			}
			return text;
		}
		// Every other entry must be a ListItem, or the cast throws.
		WeiboInfo info = ((ListItem) o).info;
		LinearLayout row = new LinearLayout(parent.getContext());
		row.setOrientation(LinearLayout.VERTICAL);
		text.setText(info.userName + "  " + info.time);
		text.setTextColor(0xFF888888);
		row.addView(text);
		TextView body = new TextView(parent.getContext());
		body.setPadding(8, 0, 8, 12);
		WeiboDetailPageView.setRichText(this.view, info.segments, body);
		row.addView(body);
		return row;
	}
}
