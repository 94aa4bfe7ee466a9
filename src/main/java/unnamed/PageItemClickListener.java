/*
 * Handles a choice in a dialog whose list starts with the status's actions. Choosing one of those
 * runs that action from the stored context, and the entry right after them reruns the loader
 * unless retry is disabled.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralvavio.client1260255.view.CListGridImgTxtView;

/**
 * 点击
 * @func DialogInterface.OnClickListener
 * @file unnamed/PageItemClickListener.java
 */

public final class PageItemClickListener implements
        DialogInterface.OnClickListener {
    private CListGridImgTxtView view;
    private ActionCallback2 item;
    private Context context;
    private CharSequence[] items;
    
    public PageItemClickListener(CListGridImgTxtView view, ActionCallback2 item, Context context, CharSequence[] items) {
        this.view = view;
        this.item = item;
        this.context = context;
        this.items = items;
    }
         
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The spinner is dismissed before any choice is acted on.
        CListGridImgTxtView.progressDialogOf(this.view).dismiss();
        // With 3 actions, indexes 0 to 2 run an action, index 3 retries, and higher indexes change
        // nothing.
        if (which < item.actions.size()) {
            ActionLauncher.runActionFromContext(
                    context,
                    (ActionItem) item.actions.get(which),
                    null
            );
        } else if (which == item.actions.size() && !item.retryDisabled) {
            // The loader runs on its own thread; the progress dialog is not shown again here.
            final Thread loader = new Thread(CListGridImgTxtView.loaderOf(this.view));
            loader.start();
        } else {
            CharSequence[] items = this.items;
        }
    }
}
