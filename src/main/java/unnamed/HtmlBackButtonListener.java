/*
 * Handles the back button of the web page screen. It steps back in the WebView history when there
 * is any. Only when no history is left does it ask in a dialog whether to leave, with
 * HtmlBackButtonExitListener on confirm.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralvavio.client1260255.HtmlModeActivity;

public final class HtmlBackButtonListener
        implements View.OnClickListener
{
    /**
     * Package-visible so the exit listener can reach the activity.
     */
    final HtmlModeActivity activity;

    public HtmlBackButtonListener(HtmlModeActivity paramHtmlModeActivity)
    {
        this.activity = paramHtmlModeActivity;
    }

    @Override
    public final void onClick(View view)
    {
        if (this.activity.webView.canGoBack())
        {
            this.activity.webView.goBack();
            return;
        }
        new AlertDialog.Builder(this.activity).setIcon(2130837615).setTitle(2131165219).setMessage(2131165364).setPositiveButton(2131165216, new HtmlBackButtonExitListener(this)).setNegativeButton(2131165217, new HtmlBackButtonCancelListener(this)).show();
    }
}
