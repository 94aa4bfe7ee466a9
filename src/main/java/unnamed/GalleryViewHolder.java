/*
 * Holds one row's text and icon views; the code creating it sets both fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GalleryViewHolder
{
	TextView text;
	ImageView icon;

	GalleryViewHolder(GalleryTextAdapter adapter)
	{
	}
}
