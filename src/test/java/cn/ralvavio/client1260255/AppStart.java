/*
 * Starts the launcher activity, waits up to 10 s for any text, prints the screen's text and
 * renders the window into a 480×800 PNG; nothing checks the content, so only an exception fails
 * it.
 */
package cn.ralvavio.client1260255;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** The start: the stand-in server plus the launcher activity; prints the screen's text and writes target/screen.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
	@Test
	public void start() throws Exception {
		// a phone sets up its native graphics' class references at boot; here the first user does, so let it be
		// this thread rather than two of the image loader's threads at once (that race aborts the JVM)
		Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
		main activity = Robolectric.buildActivity(main.class).setup().get();
		try {
			// A timeout is caught so the print and image still record whatever state was reached.
			waitFor("the home page", () -> screenText(activity).trim().length() > 0);
		} catch (AssertionError e) {
			// show whatever is there
		}
		System.out.println("==== screen text ====\n" + screenText(activity) + "=====================");
		View root = activity.getWindow().getDecorView();
		// No real window sizes the views, so the decor view is measured and laid out at exactly
		// 480×800 before drawing into the bitmap of the same size.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Relative to the working directory; FileOutputStream throws if the target directory does
		// not exist.
		File out = new File("target/screen.png");
		try (FileOutputStream fos = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		}
		System.out.println("screen written to " + out.getAbsolutePath());
	}
}
