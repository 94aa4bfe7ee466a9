/*
 * The instance is itself the hide task posted on the toolbar, so removeCallbacks(this) cancels any
 * pending hide.
 */
package unnamed;

import android.view.View;

/** Shows the image viewer's toolbar on demand and hides it after a few quiet seconds. */
public final class ImageViewerController implements Runnable {
	private View toolbar;

	public ImageViewerController(View toolbar) {
		this.toolbar = toolbar;
	}

	public void toggle() {
		// Toggling while the toolbar is visible hides it at once; otherwise it shows the toolbar
		// and starts the 3-second timer.
		if (toolbar.getVisibility() == View.VISIBLE)
			run();
		else {
			toolbar.setVisibility(View.VISIBLE);
			keepVisible();
		}
	}

	public void keepVisible() {
		// Removing first restarts the timer instead of stacking several hides.
		toolbar.removeCallbacks(this);
		if (toolbar.getVisibility() == View.VISIBLE)
			toolbar.postDelayed(this, 3000);
	}

	public void run() {
		toolbar.removeCallbacks(this);
		toolbar.setVisibility(View.GONE);
	}
}
