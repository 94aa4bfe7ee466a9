/*
 * Chrome client for the content view that answers file-upload requests from web pages and shows
 * JavaScript alerts as native dialogs. Each openFileChooser variant saves the page's ValueCallback
 * on the content view and starts a GET_CONTENT chooser with request code 1, so the picked file
 * returns through the activity's result for that code. The two- and three-argument forms always
 * ask for images and replace any saved callback. The one-argument form accepts any type and does
 * nothing while a callback is still saved.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralvavio.client1260255.MyWebChromeClient;
import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.view.ContentShowView;

public final class FileChooserChromeClient extends MyWebChromeClient {
    private ContentShowView contentView;

    public FileChooserChromeClient(ContentShowView contentShowView, WebChromeClient webChromeClient) {
        super(webChromeClient);
        this.contentView = contentShowView;
    }

    @Override // MyWebChromeClient
    public final void openFileChooser(ValueCallback valueCallback, String acceptType, String capture) {
        ContentShowView.setUploadCallback(this.contentView, valueCallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        ContentShowView.getActivity(this.contentView).startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 1);
    }

    @Override // MyWebChromeClient
    public final void openFileChooser(ValueCallback valueCallback, String acceptType) {
        ContentShowView.setUploadCallback(this.contentView, valueCallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        ContentShowView.getActivity(this.contentView).startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 1);
    }

    @Override // MyWebChromeClient
    public final void openFileChooser(ValueCallback valueCallback) {
        // Skipped while a callback is still saved, so a second request from the page opens no
        // chooser.
        if (ContentShowView.getUploadCallback(this.contentView) == null) {
            ContentShowView.setUploadCallback(this.contentView, valueCallback);
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            ContentShowView.getActivity(this.contentView).startActivityForResult(Intent.createChooser(intent, "选择文件"), 1);
        }
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ContentShowView.getActivity(this.contentView)).setTitle(R.string.title_info).setMessage(message).setNegativeButton(R.string.button_confirm, new JsAlertConfirmListener(this, jsResult));
        // The dialog cannot be cancelled, so it closes only through the confirm button, whose
        // JsAlertConfirmListener receives the JsResult. Returning true tells the WebView this
        // client handles the alert.
        builder.setCancelable(false);
        builder.create();
        builder.show();
        return true;
    }
}
