/*
 * Caches a share row's icon and title views so that ShareAdapter can refill recycled rows without
 * looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvavio.client1260255.ShareActivity;

public final class ShareViewHolder {

    ImageView icon;
    TextView title;

    ShareViewHolder(ShareActivity shareactivity) {
    }
}
