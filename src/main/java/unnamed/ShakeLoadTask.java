/*
 * The same object runs twice: the loaded flag separates the background pass, which loads and
 * posts, from the UI pass, which shows the result.
 */
package unnamed;

import cn.ralvavio.client1260255.view.CShakeView;

/**
 * Fetches the shake result on a worker thread, then posts itself back to show it.
 */
public final class ShakeLoadTask implements Runnable
{
	private CShakeView view;
	private ListInfo data;
	private Exception error;
	private boolean loaded;

	public ShakeLoadTask(CShakeView view)
	{
		this.view = view;
	}

	public final void run()
	{
		if (loaded)
		{
			// On failure, data stays null and error holds the exception.
			view.showResult(data, error);
			return;
		}
		try
		{
			data = view.loadResult();
		}
		catch (Exception e)
		{
			error = e;
		}
		// This is set before posting, so the posted run takes the display branch.
		loaded = true;
		view.handler().post(this);
	}
}
