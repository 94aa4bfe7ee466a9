/*
 * Supplies the album gallery with one view per picture URL, recycling item views and passing each
 * non-empty URL to the activity's image loader at the activity's square image size. The ImageView
 * is cached in the view's tag so recycled views skip the lookup.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralvavio.client1260255.AlbumActivity;
import cn.ralvavio.client1260255.R;

public final class PictureAdapter extends BaseAdapter
{
	private Context context;
	private LayoutInflater inflater;
	private String pictures[];
	private AlbumActivity activity;
	private ImageView imageView;

	public PictureAdapter( AlbumActivity albumActivity, Context context, String pictures[] )
	{
		activity = albumActivity;
		this.context = context;
		this.pictures = pictures;
		inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
	}

	public final int getCount()
	{
		return pictures.length;
	}

	public final Object getItem( int i )
	{
		return pictures[i];
	}

	public final long getItemId( int i )
	{
		// Every item reports id 0, so ids cannot tell pictures apart.
		return 0L;
	}

	public final View getView( int position, View view, ViewGroup parent )
	{
		String url = pictures[position];
		View v;
		// An empty URL loads nothing and hands back the recycled view as it was given, or a fresh one.
		if( url.equals( "" ) ) {
			v = view != null ? view : inflater.inflate( R.layout.album_picture_item, null );
		} else {
			// A view without a tag, such as one from the empty-URL branch, is inflated fresh
			// because it carries no cached ImageView.
			if( view == null || view.getTag() == null )
			{
				v = inflater.inflate( R.layout.album_picture_item, null );
				imageView = (ImageView)v.findViewById( R.id.image_picture );
				v.setTag( imageView );
			} else
			{
				v = view;
				imageView = (ImageView)view.getTag();
			}
			// Width and height both take imageSize, so each picture fills a square slot before
			// loading.
			imageView.getLayoutParams().width = activity.imageSize;
			imageView.getLayoutParams().height = activity.imageSize;
			activity.imageLoader.loadImage( context, AppUtils.getImageUrl( context, url, activity.imageSize, 0 ), imageView, activity.placeholder, activity.imageSize, 0, null, 0 );
		}
		return v;
	}

}
