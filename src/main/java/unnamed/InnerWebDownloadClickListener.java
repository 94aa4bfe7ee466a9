/*
 * Handles the confirm button of the download prompt by handing the URL to the system as a view
 * intent, started from the activity that hosts the listener's web view.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralvavio.client1260255.view.InnerWebView;

final class InnerWebDownloadClickListener implements DialogInterface.OnClickListener
{
	private String url;
	private InnerWebViewDownloadListener listener;

    InnerWebDownloadClickListener(InnerWebViewDownloadListener listener, String url)
    {
    	super();
    	this.listener = listener;
    	this.url = url;
    }
    
	@Override
    public final void onClick(DialogInterface dialog, int which)
	{
		// ACTION_VIEW lets whichever app handles this URL carry out the download.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(this.url));
	    InnerWebView.getActivity(this.listener.webView).startActivity(intent);
	    return;
    }
}
