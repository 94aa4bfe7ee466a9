/*
 * Static helpers that convert dp to pixels, look up resources by name and encode bitmaps.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class DisplayUtil {
	public static int dpToPx(Context ctx, float dp) {
		// Adding 0.5 before truncating rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5
		// gives 5.
		return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getDrawableId(Context ctx, String name) {
		// getIdentifier returns 0 when no resource of that name and type exists.
		return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
	}

	public static int getLayoutResId(Context ctx, String name) {
		return ctx.getResources().getIdentifier(name, "layout", ctx.getPackageName());
	}

	public static byte[] bitmapToBytes(Bitmap bmp, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		// After recycling, the caller must not use bmp again when recycle is true.
		if (recycle)
			bmp.recycle();
		return out.toByteArray();
	}
}
