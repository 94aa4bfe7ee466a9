/*
 * Holds the image and title views of one grid item; the code creating it fills both fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageViewHolder
{
	ImageView imageView;
	TextView titleView;

	ImageViewHolder(ImageGridAdapter adapter, byte unused)
	{
	}
}
