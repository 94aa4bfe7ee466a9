/*
 * Background loop that steps the GalleryLayout2 gallery every three seconds and bounces between
 * the first and last item. It uses the layout's scrollingBack flag as shared direction state, and
 * an interrupt during the sleep ends it.
 */
package unnamed;

import cn.ralvavio.client1260255.component.ModulePageLayout;

import java.util.ArrayList;

public final class ListAutoScrollTask implements Runnable {
	private GalleryLayout2 galleryHolder;
	private ArrayList items;
	
	public ListAutoScrollTask(ModulePageLayout paramModulePageLayout,
			GalleryLayout2 paramGalleryLayout, ArrayList paramArrayList) {
		this.galleryHolder = paramGalleryLayout;
		this.items = paramArrayList;
	}

	public final void run() {
		while (true) {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException localInterruptedException) {
				localInterruptedException.printStackTrace();
				return;
			}
			
			// Read before scrolling, so the direction flips one tick after an end is reached.
			// scrollingBack true steps toward 0, false toward the last item.
			int position = this.galleryHolder.gallery.getSelectedItemPosition();
			
			if (this.galleryHolder.scrollingBack){
				this.galleryHolder.gallery.scrollPrevious();
				if (position <= 0){
					this.galleryHolder.scrollingBack = !this.galleryHolder.scrollingBack;
				}
			}else{
				this.galleryHolder.gallery.scrollNext();
				// With 5 items and scrollingBack false, a tick that reads position 4 still calls
				// scrollNext and then flips the flag, so the next tick moves back toward 0. Unlike
				// GalleryAutoScrollTask, no visible-count margin is subtracted.
				if (position >= this.items.size() - 1){
					this.galleryHolder.scrollingBack = !this.galleryHolder.scrollingBack;
				}
			}
		}
	}
}
