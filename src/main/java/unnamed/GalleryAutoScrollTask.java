/*
 * Runs forever on its own thread, stepping the gallery once every three seconds and reversing
 * direction at either end so it moves back and forth. The direction flag lives on GalleryLayout,
 * so the layout and this task share that state. The loop ends only when its sleep is interrupted.
 */
package unnamed;

import cn.ralvavio.client1260255.component.ModulePageLayout;

import java.util.ArrayList;

public final class GalleryAutoScrollTask implements Runnable {
	private GalleryLayout galleryHolder;
	private ArrayList items;
	private ModuleConfig config;
	
	public GalleryAutoScrollTask(ModulePageLayout paramModulePageLayout,
			GalleryLayout paramGalleryLayout, ArrayList paramArrayList, ModuleConfig paramModuleConfig) {
		this.galleryHolder = paramGalleryLayout;
		this.items = paramArrayList;
		this.config = paramModuleConfig;
	}

	public final void run() {
		while (true) {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException localInterruptedException) {
				localInterruptedException.printStackTrace();
				// An interrupt is the only way out of the loop, and it ends the thread.
				return;
			}
			if (this.galleryHolder.scrollForward) {
				this.galleryHolder.gallery.scrollPrevious();
				if (this.galleryHolder.gallery.getSelectedItemPosition() <= 0)
					this.galleryHolder.scrollForward = (!this.galleryHolder.scrollForward);
				continue;
			}
			this.galleryHolder.gallery.scrollNext();
			// The position is read after the step. The far limit leaves room for the visible
			// window: with 10 items and visibleCount 3 the flag flips at position 6, and with
			// visibleCount 1 it flips at 9.
			if (this.galleryHolder.gallery
					.getSelectedItemPosition() >= this.items.size() - 1
					- (this.config.visibleCount > 1 ? this.config.visibleCount : 0))
				this.galleryHolder.scrollForward = (!this.galleryHolder.scrollForward);
		}
	}
}
