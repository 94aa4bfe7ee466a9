/*
 * Holds the title, subtitle, description, image and divider views of one list row for reuse by a
 * list adapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class TextViewHolder
{
	TextView titleView;
	TextView subtitleView;
	TextView descriptionView;
	ImageView imageView;
	View lineView;

	TextViewHolder(ListItemAdapter adapter, byte unused)
	{
	}
}
