/*
 * Downloads an image on a background thread and sets it as the background of the given view. A
 * failed fetch or decode is logged and yields null, and onPostExecute then leaves the view's
 * background as it was.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

public final class ContentLoadTask extends AsyncTask {
	private final Context context;
	private final View target;
	private final String imageUrl;

	public ContentLoadTask(Context context, View target, String imageUrl) {
		this.context = context;
		this.target = target;
		this.imageUrl = imageUrl;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			byte[] data = HttpClientHelper.fetch(AppUtils.getImageUrl(context, imageUrl, 0, 0));
			// decodeByteArray returns null for bytes that are not an image, which also leaves the
			// background unchanged.
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (Exception e) {
			AppUtils.log("ContentLoadTask", imageUrl + ": " + e);
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object bmp) {
		// The raw AsyncTask passes its result as Object, so it is cast back to Bitmap here.
		if (bmp != null)
			target.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (android.graphics.Bitmap) bmp));
	}
}
