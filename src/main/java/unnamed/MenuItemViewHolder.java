/*
 * Holds one row's title and icon views so a recycled row can reuse them; the adapter argument is
 * not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuItemViewHolder {
	TextView title;
	ImageView icon;

	MenuItemViewHolder(OptionListAdapter adapter) {
	}
}
