/*
 * Dialog button handler that does nothing; the ShareActivity argument is ignored, so the button
 * has no effect beyond what the dialog itself does.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralvavio.client1260255.ShareActivity;

public final class DialogNoopListener implements DialogInterface.OnClickListener {

    public DialogNoopListener(ShareActivity shareActivity) {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
