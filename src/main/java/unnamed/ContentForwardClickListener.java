/*
 * The WebView's own history is tried first. Only when it has nothing forward is an entry popped
 * from the view's forward stack and loaded by URL; an empty stack makes the click do nothing.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.view.ContentShowView;

/**
 * Forward button of the content view: the WebView's own forward page, else the last popped entry.
 */
public final class ContentForwardClickListener implements View.OnClickListener {
	private ContentShowView contentView;

	public ContentForwardClickListener(ContentShowView contentShowView) {
		this.contentView = contentShowView;
	}

	@Override
	public final void onClick(View view) {
		// Popping removes the entry, so each stacked page is replayed at most once.
		if (ContentShowView.getWebView(this.contentView).canGoForward())
			ContentShowView.getWebView(this.contentView).goForward();
		else if (!ContentShowView.getForwardStack(this.contentView).isEmpty())
			ContentShowView.getWebView(this.contentView).loadUrl(((HistoryEntry) ContentShowView.getForwardStack(this.contentView).pop()).url);
	}
}
