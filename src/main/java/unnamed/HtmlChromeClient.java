/*
 * Web chrome client for the web page screen, built on MyWebChromeClient around a wrapped inner
 * client. File chooser requests from page file inputs store the WebView's callback on the activity
 * and start a system chooser with request code 1. JavaScript alerts show as native dialogs.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralvavio.client1260255.HtmlModeActivity;
import cn.ralvavio.client1260255.MyWebChromeClient;

public final class HtmlChromeClient
        extends MyWebChromeClient
{
    private HtmlModeActivity activity;

    public HtmlChromeClient(HtmlModeActivity activity, WebChromeClient inner)
    {
        super(inner);
        this.activity = activity;
    }

    @Override
    public final void openFileChooser(ValueCallback paramValueCallback, String paramString1, String paramString2)
    {
        // Overwrites any callback already stored, unlike the one-argument form.
        HtmlModeActivity.setUploadCallback(this.activity, paramValueCallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        // The accept type and capture arguments are ignored; only images are offered.
        intent.setType("image/*");
        this.activity.startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 1);
    }
    @Override
    public final void openFileChooser(ValueCallback paramValueCallback, String paramString) {
        HtmlModeActivity.setUploadCallback(this.activity, paramValueCallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.activity.startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 1);
    }
    @Override
    public final void openFileChooser(ValueCallback paramValueCallback) {
        // A pending upload callback blocks a second chooser, so this form never replaces one.
        if (HtmlModeActivity.getUploadCallback(this.activity) != null)
            return;
        HtmlModeActivity.setUploadCallback(this.activity, paramValueCallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        // This form offers any MIME type, not only images.
        intent.setType("*/*");
        this.activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), 1);
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
    {
        // Not cancelable, so the dialog closes only through its button, whose listener holds the
        // JsResult; returning true tells the WebView the alert is handled here.
        new AlertDialog.Builder(activity).setTitle(2131165219).setMessage(message).setNegativeButton(2131165220, new JsAlertDismissListener(this, result)).setCancelable(false).create().show();
        return true;
    }
}
