/*
 * Intercepts WebView downloads in the content view and asks the user to confirm first. OK hands
 * the download URL to DownloadConfirmListener, and cancel goes to DownloadCancelListener. The user
 * agent, content disposition, MIME type and length are not read.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.view.ContentShowView;

public final class ContentDownloadListener implements DownloadListener {
    final ContentShowView contentView;

    public ContentDownloadListener(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        new AlertDialog.Builder(ContentShowView.getActivity(this.contentView)).setIcon(2130837615).setTitle(R.string.title_info).setMessage(ContentShowView.getActivity(this.contentView).getString(R.string.download_confirm)).setPositiveButton(R.string.button_ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.button_cancel, new DownloadCancelListener(this)).show();
    }
}
