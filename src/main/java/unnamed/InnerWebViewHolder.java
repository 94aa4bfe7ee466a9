/*
 * Holds nothing: the constructor takes an InnerWebView but does not store it.
 */
package unnamed;

import cn.ralvavio.client1260255.view.InnerWebView;

public final class InnerWebViewHolder
{
	public InnerWebViewHolder(InnerWebView webView)
	{
		super();
	}
}
