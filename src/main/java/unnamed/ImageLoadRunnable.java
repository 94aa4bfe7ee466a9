/*
 * The same instance runs twice: on the executor it fetches the bitmap, then it is posted to the
 * main thread, where the stored result goes to the view. A failed fetch returns null, so nothing
 * is posted and the view keeps whatever it showed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageLoadRunnable implements Runnable {
	private final ImageLoader loader;
	private final String url, ext;
	private final ImageView view;
	private final int w, h, scaleMode;
	private Bitmap result;

	ImageLoadRunnable(ImageLoader loader, String url, ImageView view, int w, int h, String ext, int scaleMode) {
		this.loader = loader;
		this.url = url;
		this.view = view;
		this.w = w;
		this.h = h;
		this.ext = ext;
		this.scaleMode = scaleMode;
	}

	public final void run() {
		if (result != null) {
			loader.show(view, url, result);
		} else if ((result = loader.fetch(url, w, h, ext, scaleMode)) != null) {
			loader.post(this);
		}
	}
}
