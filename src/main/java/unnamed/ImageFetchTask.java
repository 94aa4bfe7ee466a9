/*
 * Resolves the source id to an image URL on a background thread and loads that URL into the
 * viewer's WebView on the UI thread. A null id is passed on as an empty string, so getImageUrl
 * never receives null.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralvavio.client1260255.ImageViewerActivity;

/** (Re)loads the source (a page of pictures or a picture) into the image viewer. */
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
		activity.webView.loadUrl((String) url);
	}
}
