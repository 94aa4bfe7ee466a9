/*
 * Steps forward in the WebView history on click; when there is no forward entry, the click does
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.HtmlModeActivity;

public final class HtmlForwardClickListener
        implements View.OnClickListener
{
    private HtmlModeActivity activity;

    public HtmlForwardClickListener(HtmlModeActivity htmlModeActivity)
    {
        this.activity = htmlModeActivity;
    }

    @Override
    public final void onClick(View view)
    {
        if (this.activity.webView.canGoForward())
            this.activity.webView.goForward();
    }
}
