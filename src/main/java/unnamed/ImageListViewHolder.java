/*
 * Holds the icon and text views of one list row; the code creating it sets both.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageListViewHolder {
	ImageView icon;
	TextView text;

	ImageListViewHolder(ImageListAdapter adapter) {
	}
}
