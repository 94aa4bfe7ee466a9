/*
 * Records the tapped ActionItem as the gallery view's clicked item and then asks the view to
 * handle the click.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.view.CListGalleryView;

/**
 * 加上id为text的控件点击
 */
final class GalleryTextClickListener implements View.OnClickListener {

    private GalleryTextAdapter adapter;
    private ActionItem item;
    
    GalleryTextClickListener(GalleryTextAdapter galleryTextAdapter, ActionItem actionItem) {
        this.adapter = galleryTextAdapter;
        this.item = actionItem;
    }
    
    @Override
    public final void onClick(View v) {
        // handleItemClick takes no item argument, so the item has to be stored on the view before
        // it is called.
        CListGalleryView.setClickedItem(this.adapter.view, item);
        CListGalleryView.handleItemClick(this.adapter.view);
    }
}
