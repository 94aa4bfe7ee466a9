/*
 * When called, passes the content view's current API result to its activity's updateDetail. It
 * reads the result at call time, not at construction.
 */
package unnamed;

import cn.ralvavio.client1260255.view.ContentShowView;

public final class ContentActionCallback implements PageCallback {
    private ContentShowView contentView;

    public ContentActionCallback(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override // PageCallback
    public final void call() {
        ContentShowView.getActivity(this.contentView).updateDetail(ContentShowView.getApiResult(this.contentView));
    }
}
