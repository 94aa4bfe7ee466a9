/*
 * Binds MapResults to itemview rows. The full flag is fixed for each adapter, so every row shares
 * the same layout and image sizing.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvavio.client1260255.BaseActivity;
import cn.ralvavio.client1260255.R;

import java.util.ArrayList;

/**
 * Rows of the plain lists: image, title and subtitle of each MapResult. Full rows show the image
 * across the whole width above the text.
 */
public final class ResultListAdapter extends BaseAdapter
{
	private BaseActivity activity;
	private ArrayList items;
	private boolean full;

	public ResultListAdapter(BaseActivity activity, ArrayList items, boolean full)
	{
		this.activity = activity;
		this.items = items;
		this.full = full;
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int position)
	{
		return items.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View v = convertView != null ? convertView : View.inflate(activity, R.layout.itemview, null);
		MapResult item = (MapResult)items.get(position);
		ImageView image = (ImageView)v.findViewById(R.id.image);
		// The orientation is only ever switched to vertical and never back, which holds because
		// full is the same for every recycled row.
		if (full) ((LinearLayout)image.getParent()).setOrientation(LinearLayout.VERTICAL);
		((TextView)v.findViewById(R.id.txTitle)).setText(Html.fromHtml(item.title));
		TextView subtitle = (TextView)v.findViewById(R.id.subtitle);
		subtitle.setText(Html.fromHtml(item.subtitle));
		// Empty subtitles are hidden so they take no space.
		subtitle.setVisibility(item.subtitle.equals("") ? View.GONE : View.VISIBLE);
		v.findViewById(R.id.description).setVisibility(View.GONE);
		// An empty imageUrl hides the image; visibility is set on every bind because rows are
		// recycled.
		if (item.imageUrl.equals(""))
		{
			image.setVisibility(View.GONE);
		}
		else
		{
			// For example, full rows on a 720 pixel screen give 704 by 352; otherwise the image is
			// a 60 dp square converted to pixels.
			int w = full ? activity.screenWidth - 16 : DisplayUtil.dpToPx(activity, 60);
			int h = full ? w / 2 : w;
			image.setVisibility(View.VISIBLE);
			image.getLayoutParams().width = w;
			image.getLayoutParams().height = h;
			// The requested image URL carries the same width and height as the view.
			activity.imageLoader.loadImage(activity, AppUtils.getImageUrl(activity, item.imageUrl, w, h), image, activity.placeholder, 0, 0, null, 0);
		}
		return v;
	}
}
