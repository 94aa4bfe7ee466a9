package unnamed;

import android.os.AsyncTask;

import cn.ralvavio.client1260255.ImageViewerActivity;

/** (Re)loads the source's picture into the image viewer, fitted to the screen width. */
public final class ImageFetchTask extends AsyncTask {
	private ImageViewerActivity activity;
	private String sourceId;

	public ImageFetchTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	protected final Object doInBackground(Object[] params) {
		return AppUtils.getImageUrl(activity, sourceId == null ? "" : sourceId, 0, 0);
	}

	protected final void onPostExecute(Object url) {
		activity.webView.loadDataWithBaseURL(null, "<html><body style='margin:0;background:#000'><img style='width:100%' src='"
				+ url + "'/></body></html>", "text/html", "utf-8", null);
	}
}
