/*
 * Describes one share target: an icon resource id, a title and a type code. The activity argument
 * is ignored.
 */
package unnamed;

import cn.ralvavio.client1260255.ShareActivity;

public final class ShareItem {

    public ShareItem(ShareActivity activity, Integer icon, String title, int type) {
        this.icon = icon;
        this.title = title;
        this.type = type;
    }

    Integer icon;
    String title;
    int type;
}
