package unnamed;

import cn.ralvavio.client1260255.ShareActivity;

public final class ShareItem {

    public ShareItem(ShareActivity shareactivity, Integer integer, String s, int i) {
        icon = integer;
        title = s;
        type = i;
    }

    Integer icon;
    String title;
    int type;
}
