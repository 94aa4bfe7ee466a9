/*
 * Holds no state; the constructor takes the activity and ignores it.
 */
package unnamed;

import cn.ralvavio.client1260255.HtmlModeActivity;

public final class HtmlModeHelper {
    public HtmlModeHelper(HtmlModeActivity htmlModeActivity) {
    }
}
