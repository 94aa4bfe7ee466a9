/*
 * Loads a module page on a worker thread, guarded by the view's loading flag so that an
 * overlapping run does nothing. On success it calls showPage and closes the spinner. An
 * unsuccessful result is posted to the main thread as a result dialog. An exception clears the
 * flag, closes the spinner and posts an error dialog.
 */
package unnamed;

import cn.ralvavio.client1260255.view.ModulePageView;

public final class ModulePageLoadRunnable implements Runnable
{
	final ModulePageView view;
	
	public ModulePageLoadRunnable(ModulePageView view)
	{
		super();
		this.view = view;
	}
	
	@Override
	public final void run()
	{
		try
		{
			if (!ModulePageView.isLoading(this.view))
			{
				ModulePageView.setLoading(this.view, true);
				
				ModulePageView.setPageData(this.view, AppUtils.loadModulePage(ModulePageView.getActivity(this.view), ModulePageView.getPageId(this.view), ModulePageView.getPageParam(this.view)));
				
				if (!ModulePageView.getPageData(this.view).result.success)
				{
					final ActionCallback2 result = ModulePageView.getPageData(this.view).result;
                    ModulePageView.getHandler(this.view).post(new ModulePageLoadResultRunnable(this, result));   
				}
				else
				{                   
					ModulePageView.showPage(this.view);
					ModulePageView.getProgressDialog(this.view).dismiss();
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			ModulePageView.setLoading(this.view, false);
		    ModulePageView.getProgressDialog(this.view).dismiss();
		    ModulePageView.getHandler(this.view).post(new ModulePageLoadErrorRunnable(this, e));
		}
		return;
	}
}
