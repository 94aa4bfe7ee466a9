/*
 * Loads images for ImageViews through a file cache in the app's cache directory, decoding on the
 * shared AsyncTask pool and setting bitmaps on the main thread. loadImage records the newest URL
 * each view wants, so when a reused view gets a new URL, show drops a late result for the old one.
 * The weak map lets views be collected while an entry for them is still pending.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.WeakHashMap;

public class ImageLoader {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();
	private final File dir;

	public ImageLoader(Context ctx) {
		dir = new File(ctx.getCacheDir(), "images");
	}

	public void loadImage(Context ctx, String url, ImageView view, Bitmap placeholder, int w, int h, String ext,
			int scaleMode) {
		if (placeholder != null)
			view.setImageBitmap(placeholder);
		// URLs not starting with "http" are resolved through getImageUrl. A null URL stays null
		// and is still recorded, so any older load pending for this view is dropped.
		String src = url == null || url.startsWith("http") ? url : AppUtils.getImageUrl(ctx, url, 0, 0);
		synchronized (pending) {
			pending.put(view, src);
		}
		if (src != null && !src.equals(""))
			AsyncTask.THREAD_POOL_EXECUTOR.execute(new ImageLoadRunnable(this, src, view, w, h, ext == null ? "jpg" : ext, scaleMode));
	}

	final Bitmap fetch(String url, int w, int h, String ext, int scaleMode) {
		try {
			dir.mkdirs();
			// Cache files are named by the hex hash of the URL plus the extension, which is "jpg"
			// when loadImage got no ext.
			File file = new File(dir, Integer.toHexString(url.hashCode()) + "." + ext);
			if (!file.exists()) {
				byte[] data = HttpClientHelper.fetch(url);
				// Writing to a per-thread temporary name and renaming afterwards keeps other
				// threads from reading a half-written file as cached.
				File tmp = new File(dir, file.getName() + "." + Thread.currentThread().getId());
				FileOutputStream out = new FileOutputStream(tmp);
				out.write(data);
				out.close();
				tmp.renameTo(file);
			}
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// This first pass reads only the dimensions, without allocating pixels.
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file.getPath(), opts);
			int sample = 1;
			// Halves the sample while the image stays at least the wanted size. A 1000x800 image
			// for 200x200 gives sample 4: 500x400 and 250x200 still fit, but 125x100 does not. A
			// zero width or height keeps the full size.
			while (w > 0 && h > 0 && opts.outWidth / (sample * 2) >= w && opts.outHeight / (sample * 2) >= h)
				sample *= 2;
			opts = new BitmapFactory.Options();
			opts.inSampleSize = sample;
			Bitmap bmp = BitmapFactory.decodeFile(file.getPath(), opts);
			// Scale mode 1 stretches the bitmap to exactly w by h; otherwise the sampled bitmap is
			// returned as is.
			return bmp != null && scaleMode == 1 && w > 0 && h > 0 ? Bitmap.createScaledBitmap(bmp, w, h, true) : bmp;
		} catch (Exception e) {
			AppUtils.log("ImageLoader", url + ": " + e);
			return null;
		}
	}

	final void show(ImageView view, String url, Bitmap bmp) {
		synchronized (pending) {
			// Drops the bitmap when the view has since been given another URL, and removes the
			// entry once the bitmap is shown.
			if (!url.equals(pending.get(view)))
				return;
			pending.remove(view);
		}
		view.setImageBitmap(bmp);
	}

	final void post(Runnable r) {
		// The handler was created with the main looper, so r always runs on the main thread.
		handler.post(r);
	}
}
