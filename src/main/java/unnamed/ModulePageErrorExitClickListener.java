/*
 * Exit button of the load error dialog: finishes the activity that hosts the failed
 * ModulePageView, reached through the error runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralvavio.client1260255.view.ModulePageView;

final class ModulePageErrorExitClickListener implements DialogInterface.OnClickListener
{
	private ModulePageLoadErrorRunnable errorTask;
	
	ModulePageErrorExitClickListener(ModulePageLoadErrorRunnable errorTask)
	{
		super();
		this.errorTask = errorTask;
	}
	
	@Override
    public final void onClick(DialogInterface dialog, int which)
	{
		ModulePageView.getActivity(this.errorTask.loader.view).finish();
	}
}
