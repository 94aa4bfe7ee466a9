/*
 * Forwards each gallery selection to GalleryLayout2.selectPage with the selected position, so the
 * page shown follows the gallery. Clearing the selection does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralvavio.client1260255.component.ModulePageLayout;

public final class GallerySelectionListener implements AdapterView.OnItemSelectedListener {
	private GalleryLayout2 galleryHolder;

	public GallerySelectionListener(ModulePageLayout paramModulePageLayout,
			GalleryLayout2 paramGalleryLayout) {
		this.galleryHolder = paramGalleryLayout;
	}

	public final void onItemSelected(AdapterView<?> paramAdapterView,
			View paramView, int slotid, long paramLong) {
		// slotid is the adapter position of the newly selected item.
		galleryHolder.selectPage(slotid);
	}

	public final void onNothingSelected(AdapterView<?> adapterview) {
	}
}
