/*
 * Posted to the view's handler after a page load throws, so the dialog is built on the main
 * thread. It shows the exception message with a retry button and an exit button, both of which
 * reach the view through the loader field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralvavio.client1260255.view.ModulePageView;

final class ModulePageLoadErrorRunnable implements Runnable
{
	final ModulePageLoadRunnable loader;
	private Exception error;
	
	ModulePageLoadErrorRunnable(ModulePageLoadRunnable loader, Exception error)
	{
		super();
		this.loader = loader;
		this.error = error;
	}
	
	@Override
	public final void run()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(ModulePageView.getActivity(loader.view));
        builder.setIcon(2130837615);
        builder.setTitle(2131165219);
        builder.setMessage(error.getMessage());
        builder.setPositiveButton(2131165218, new ModulePageErrorRetryClickListener(this));
        builder.setNegativeButton(2131165262, new ModulePageErrorExitClickListener(this));
        builder.show();
	}
}
