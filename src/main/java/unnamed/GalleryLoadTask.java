/*
 * The same instance runs twice. When data and error are both null it is the worker-thread pass;
 * when either is set it is the UI pass. Both are reset at the end, so the instance can be run
 * again for another reload.
 */
package unnamed;

import cn.ralvavio.client1260255.view.CListGalleryView;

/**
 * Reloads the gallery list for the request's target on a worker thread, then posts itself back to
 * show the result on the UI thread.
 */
public final class GalleryLoadTask implements Runnable
{
	private CListGalleryView view;
	private ListInfo data;
	private Exception error;

	public GalleryLoadTask(CListGalleryView view)
	{
		this.view = view;
	}

	public final void run()
	{
		if (data == null && error == null)
		{
			try
			{
				data = AppUtils.loadListInfo(CListGalleryView.activityOf(view), CListGalleryView.requestOf(view), "", CListGalleryView.pageOf(view), 0, true);
			}
			catch (Exception e)
			{
				error = e;
			}
			CListGalleryView.handlerOf(view).post(this);
			return;
		}
		// A thrown exception and an unsuccessful status both clear the reloading flag and dismiss
		// the progress dialog; only the status case passes the status along with its message.
		if (error != null || !data.status.success)
		{
			CListGalleryView.setReloading(view, false);
			CListGalleryView.progressDialogOf(view).dismiss();
			if (error != null) ActionLauncher.postMessage(CListGalleryView.activityOf(view), error.getMessage(), null);
			else ActionLauncher.postMessage(CListGalleryView.activityOf(view), data.status.message, data.status);
		}
		else
		{
			view.showReloaded(data);
		}
		data = null;
		error = null;
	}
}
