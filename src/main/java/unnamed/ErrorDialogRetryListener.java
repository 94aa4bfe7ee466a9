/*
 * Handles the positive button of the load error dialog by showing the grid view's progress dialog
 * again and then running its loader on a new thread, so the load is repeated without blocking the
 * click.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralvavio.client1260255.view.CListGridImgTxtView;

final class ErrorDialogRetryListener implements
        DialogInterface.OnClickListener {
    
    private LoadErrorDialog parent;

    ErrorDialogRetryListener(LoadErrorDialog dialog) {
        this.parent = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGridImgTxtView.progressDialogOf(this.parent.parent.view).show();
        new Thread(CListGridImgTxtView.loaderOf(this.parent.parent.view)).start();
    }
}
