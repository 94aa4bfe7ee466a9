/*
 * Reloads the current page of the activity's WebView on every click, without checking load state.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.HtmlModeActivity;

public final class HtmlReloadClickListener
        implements View.OnClickListener
{
    private HtmlModeActivity activity;

    public HtmlReloadClickListener(HtmlModeActivity paramHtmlModeActivity)
    {
        this.activity = paramHtmlModeActivity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.webView.reload();
    }
}
