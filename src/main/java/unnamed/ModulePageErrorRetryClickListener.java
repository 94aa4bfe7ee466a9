/*
 * Retry button of the load error dialog: shows the page's spinner again and reruns the view's load
 * task on a new thread. The loader cleared its loading flag before posting the error, so the retry
 * is not skipped.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralvavio.client1260255.view.ModulePageView;

final class ModulePageErrorRetryClickListener implements DialogInterface.OnClickListener
{
	private ModulePageLoadErrorRunnable errorTask;
	
	ModulePageErrorRetryClickListener(ModulePageLoadErrorRunnable errorTask)
	{
		super();
		this.errorTask = errorTask;
	}
	
	@Override
    public final void onClick(DialogInterface dialog, int which)
	{
		ModulePageView.getProgressDialog(this.errorTask.loader.view).show();
        new Thread(ModulePageView.getLoadTask(this.errorTask.loader.view)).start();
	}
}
