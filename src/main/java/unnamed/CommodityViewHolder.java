/*
 * The fields start null and are filled by the code that creates the holder.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one related-commodity row.
 */
final class CommodityViewHolder {
	ImageView imageView;
	TextView titleView;

	CommodityViewHolder(CommodityItemAdapter adapter, byte unused) {
	}
}
