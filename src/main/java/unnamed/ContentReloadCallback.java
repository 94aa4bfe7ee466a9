/*
 * When called, reloads the content view's WebView, which requests the page it currently shows
 * again.
 */
package unnamed;

import cn.ralvavio.client1260255.view.ContentShowView;

public final class ContentReloadCallback implements ActionCallback {
    private ContentShowView contentView;

    public ContentReloadCallback(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override // ActionCallback
    public final void call() {
        ContentShowView.getWebView(this.contentView).reload();
    }
}
