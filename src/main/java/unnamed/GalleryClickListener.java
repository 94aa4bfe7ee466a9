/*
 * Handles a tap on a gallery image. It resets the gallery view to page 1, points the view's
 * request at the tapped item's target id and marks the view as reloading. It then starts a
 * background load behind a newly built spinner dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.view.CListGalleryView;

/**
 * 图片点击
 * @func View.OnClickListener
 */

final class GalleryClickListener implements View.OnClickListener {

    private GalleryImageAdapter adapter;
    private GalleryImageItem item;
    
    GalleryClickListener(GalleryImageAdapter galleryImageAdapter, GalleryImageItem galleryImageItem) {
        adapter = galleryImageAdapter;
        item = galleryImageItem;
    }
    
    @Override
    public final void onClick(View v) {
        // The page is set back to 1 before the new target is requested, so the load that follows
        // starts from the first page.
        CListGalleryView.setPage(this.adapter.view, 1);
        CListGalleryView.requestOf(this.adapter.view).targetId = item.targetId;
        CListGalleryView.setReloading(this.adapter.view, true);
        
        // A new ProgressDialog is built on every click from the clicked view's context; the user
        // can cancel it with back or by touching outside it.
        CListGalleryView.setProgressDialog(this.adapter.view, new ProgressDialog(v.getContext()));
        CListGalleryView.progressDialogOf(this.adapter.view).setProgressStyle(ProgressDialog.STYLE_SPINNER);
        CListGalleryView.progressDialogOf(this.adapter.view).setMessage(v.getContext().getString(R.string.pageLabelLoading));
        CListGalleryView.progressDialogOf(this.adapter.view).setCancelable(true);
        CListGalleryView.progressDialogOf(this.adapter.view).setCanceledOnTouchOutside(true);
        CListGalleryView.progressDialogOf(this.adapter.view).show();
        
        // The loader runs on its own thread while the spinner shows on the calling thread.
        new Thread(CListGalleryView.loaderOf(this.adapter.view)).start();
    }
}
