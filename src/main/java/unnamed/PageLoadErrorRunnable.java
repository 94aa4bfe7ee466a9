/*
 * Reports a failed page load as a dialog with the exception message, with PageLoadRetryListener
 * and PageLoadCancelListener on its two buttons. If building or showing the dialog throws, the
 * same message falls back to a long toast. PageLoadRunnable posts it to the content view's
 * handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.view.ContentShowView;

final class PageLoadErrorRunnable implements Runnable {
    final PageLoadRunnable loadRunnable;
    private Exception exception;

    PageLoadErrorRunnable(PageLoadRunnable pageLoadRunnable, Exception exc) {
        this.loadRunnable = pageLoadRunnable;
        this.exception = exc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            new AlertDialog.Builder(ContentShowView.getActivity(this.loadRunnable.contentView)).setIcon(2130837615).setTitle(R.string.title_info).setMessage(this.exception.getMessage()).setPositiveButton(2131165218, new PageLoadRetryListener(this)).setNegativeButton(R.string.button_confirm, new PageLoadCancelListener(this)).show();
        } catch (Exception e) {
            Toast.makeText(ContentShowView.getActivity(this.loadRunnable.contentView), this.exception.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
