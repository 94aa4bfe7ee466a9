/*
 * Posted by PageLoadRunnable after a successful fetch, so that showPage runs on the content view's
 * handler rather than where the fetch ran.
 */
package unnamed;

import cn.ralvavio.client1260255.view.ContentShowView;

final class PageLoadSuccessRunnable implements Runnable {
    private PageLoadRunnable loadRunnable;

    PageLoadSuccessRunnable(PageLoadRunnable pageLoadRunnable) {
        this.loadRunnable = pageLoadRunnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ContentShowView.showPage(this.loadRunnable.contentView);
    }
}
