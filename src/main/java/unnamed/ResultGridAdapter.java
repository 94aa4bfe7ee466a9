/*
 * Takes the grid view's result list and sizes every image cell to half the screen width at a 4:3
 * ratio. Each item is either a MapResult or a LoadingItem.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvavio.client1260255.BaseActivity;
import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.view.CListGridImgTxtView;

import java.util.ArrayList;

/**
 * Cells of the image/text grid: a MapResult's image and title, or the "loading more" cell.
 */
public final class ResultGridAdapter extends BaseAdapter
{
	ArrayList items;
	private BaseActivity activity;
	private int width;

	public ResultGridAdapter(CListGridImgTxtView view, BaseActivity activity)
	{
		this.activity = activity;
		this.items = CListGridImgTxtView.resultItemsOf(view);
		// For example, a 720 pixel wide screen gives 360 by 270 pixel images, and the same size is
		// put into the image URL.
		this.width = activity.screenWidth / 2;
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
		// Cells are recycled between both kinds, so each branch sets the image visibility itself
		// rather than relying on the inflated default.
		View v = convertView != null ? convertView : View.inflate(activity, R.layout.mod_imview, null);
		ImageView image = (ImageView)v.findViewById(R.id.imageView);
		TextView title = (TextView)v.findViewById(R.id.titleView);
		Object o = items.get(position);
		if (o instanceof MapResult)
		{
			MapResult item = (MapResult)o;
			image.setVisibility(View.VISIBLE);
			// The existing layout params are changed in place.
			image.getLayoutParams().width = width;
			image.getLayoutParams().height = width * 3 / 4;
			activity.imageLoader.loadImage(activity, AppUtils.getImageUrl(activity, item.imageUrl, width, width * 3 / 4), image, activity.placeholder, 0, 0, null, 0);
			title.setText(Html.fromHtml(item.title));
		}
		else
		{
			image.setVisibility(View.GONE);
			// Anything that is not a MapResult is treated as a LoadingItem: the image is hidden
			// and its text fills the cell.
			title.setText(((LoadingItem)o).text);
		}
		return v;
	}
}
