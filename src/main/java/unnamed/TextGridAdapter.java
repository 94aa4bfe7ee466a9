/*
 * Supplies grid cells for the gallery list taken from a CListGridImgTxtView, reusing recycled
 * cells: a GalleryImageItem gets a square icon and its title, and any other entry is shown as a
 * text-only loading cell.
 */
package unnamed;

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
 * Cells of the image/text grid for GalleryImageItem entries, or the "loading more" cell.
 */
public final class TextGridAdapter extends BaseAdapter
{
	ArrayList items;
	private BaseActivity activity;
	/**
	 * Icon edge in pixels, 64dp converted once; used both as the icon's layout size and as the
	 * size requested in the image URL.
	 */
	private int size;

	public TextGridAdapter(CListGridImgTxtView view, BaseActivity activity)
	{
		this.activity = activity;
		this.items = CListGridImgTxtView.galleryItemsOf(view);
		this.size = DisplayUtil.dpToPx(activity, 64);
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
		// A recycled cell may last have shown the other kind of entry, so each branch resets both
		// visibility and text.
		View v = convertView != null ? convertView : View.inflate(activity, R.layout.gridview_item, null);
		ImageView icon = (ImageView)v.findViewById(R.id.icon);
		TextView text = (TextView)v.findViewById(R.id.text);
		Object o = items.get(position);
		if (o instanceof GalleryImageItem)
		{
			GalleryImageItem item = (GalleryImageItem)o;
			icon.setVisibility(View.VISIBLE);
			icon.getLayoutParams().width = size;
			icon.getLayoutParams().height = size;
			activity.imageLoader.loadImage(activity, AppUtils.getImageUrl(activity, item.imageUrl, size, size), icon, activity.placeholder, 0, 0, null, 0);
			text.setText(item.title);
		}
		else
		{
			icon.setVisibility(View.GONE);
			// Entries that are not GalleryImageItem must be LoadingItem, or this cast throws.
			text.setText(((LoadingItem)o).text);
		}
		return v;
	}
}
