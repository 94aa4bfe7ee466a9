/*
 * Gives a click handler the same back behaviour: it goes back in the WebView history when
 * possible. Otherwise it shows the exit confirmation with HtmlBackExitListener and
 * HtmlBackCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralvavio.client1260255.HtmlModeActivity;

public final class HtmlBackClickListener
        implements View.OnClickListener
{
    final HtmlModeActivity activity;

    public HtmlBackClickListener(HtmlModeActivity paramHtmlModeActivity)
    {
        this.activity = paramHtmlModeActivity;
    }

    @Override
    public final void onClick(View view)
    {
        if (activity.webView.canGoBack())
        {
            activity.webView.goBack();
            // Returning here keeps the dialog from showing after a successful step back.
            return;
        }
        new AlertDialog.Builder(activity).setIcon(2130837615).setTitle(2131165219).setMessage(2131165364).setPositiveButton(2131165216, new HtmlBackExitListener(this)).setNegativeButton(2131165217, new HtmlBackCancelListener(this)).show();
    }
}
