/*
 * Handles the OK button of the download confirmation. It opens the download URL with a VIEW intent
 * from the content view's activity, so the system chooses which app handles the URL.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralvavio.client1260255.view.ContentShowView;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private ContentDownloadListener listener;
    private String url;

    DownloadConfirmListener(ContentDownloadListener contentDownloadListener, String url) {
        this.listener = contentDownloadListener;
        this.url = url;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(this.url));
        ContentShowView.getActivity(this.listener.contentView).startActivity(intent);
    }
}
