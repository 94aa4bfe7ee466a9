/*
 * Positive-button handler for the module page download prompt. It builds a view intent for the
 * stored URL and starts it from the activity behind the listener's ModulePageView, so another app
 * handles the file.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralvavio.client1260255.view.ModulePageView;

final class ModulePageDownloadClickListener implements DialogInterface.OnClickListener
{
	private String url;
	private ModulePageDownloadListener listener;

    ModulePageDownloadClickListener(ModulePageDownloadListener listener, String url)
    {
    	super();
    	this.listener = listener;
    	this.url = url;
    }
    
	@Override
    public final void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(this.url));
		ModulePageView.getActivity(this.listener.webView).startActivity(intent);
	    return;
    }
}
