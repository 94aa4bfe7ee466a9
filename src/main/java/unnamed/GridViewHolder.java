/*
 * Holds the text and icon views of one grid cell; both start null and are set by its creator.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GridViewHolder
{
	TextView text;
	ImageView icon;

	GridViewHolder(GridAdapter adapter)
	{
	}
}
