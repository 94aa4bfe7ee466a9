/*
 * Merges a loaded page into the image-text grid view's two lists, its result items and its gallery
 * items. On a refresh both lists are emptied; otherwise a trailing LoadingItem placeholder is
 * removed from each. It then shows page info or the empty state and appends the page's results, or
 * its images when there are no results. On pages after the first it notifies the existing adapter;
 * on the first page it installs a new adapter. Finally it clears loading, gives the page data to
 * the activity and dismisses the spinner.
 */
package unnamed;

import cn.ralvavio.client1260255.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridRefreshTask implements Runnable {
    
    private CListGridImgTxtView view;
    
    public GridRefreshTask(CListGridImgTxtView view) {
        this.view = view;
    }
    
    @Override
    public final void run() {
        // A refresh starts the lists over, and the flag is reset so that later runs take the
        // appending branch.
        if (CListGridImgTxtView.isRefreshing(this.view)) {
            CListGridImgTxtView.resultItemsOf(this.view).clear();
            CListGridImgTxtView.galleryItemsOf(this.view).clear();
            CListGridImgTxtView.setRefreshing(this.view, false);
        } else {
            // Otherwise a trailing LoadingItem entry is removed before appending, so it never
            // ends up mid-list.
            if (CListGridImgTxtView.resultItemsOf(this.view).size() > 0 && 
                (CListGridImgTxtView.resultItemsOf(this.view).get(CListGridImgTxtView.resultItemsOf(this.view).size() - 1) instanceof LoadingItem)) {
                // For example, [a, b, LoadingItem] becomes [a, b] before this page's items are
                // added.
                CListGridImgTxtView.resultItemsOf(this.view).remove(CListGridImgTxtView.resultItemsOf(this.view).size() - 1);
                // With a page count of 1 the adapter is repointed at the trimmed list and notified
                // at once.
                if (CListGridImgTxtView.pageCountOf(this.view) == 1) {
                    ResultGridAdapter imageAdapter = (ResultGridAdapter) CListGridImgTxtView.gridViewOf(this.view).getAdapter();
                    imageAdapter.items = CListGridImgTxtView.resultItemsOf(this.view);
                    imageAdapter.notifyDataSetChanged();
                }
            }
            // The same trimming applies to a trailing LoadingItem entry in the gallery items.
            if (CListGridImgTxtView.galleryItemsOf(this.view).size() > 0 && 
                (CListGridImgTxtView.galleryItemsOf(this.view).get(CListGridImgTxtView.galleryItemsOf(this.view).size() - 1) instanceof LoadingItem)) {
                CListGridImgTxtView.galleryItemsOf(this.view).remove(CListGridImgTxtView.galleryItemsOf(this.view).size() - 1);
                // Same handling as above, applied to the gallery list and its adapter.
                if (CListGridImgTxtView.pageCountOf(this.view) == 1) {
                    TextGridAdapter textAdapter = (TextGridAdapter) CListGridImgTxtView.gridViewOf(this.view).getAdapter();
                    textAdapter.items = CListGridImgTxtView.galleryItemsOf(this.view);
                    textAdapter.notifyDataSetChanged();
                }
            }
        }
        // This is decided from the list sizes before this page is appended. After a refresh both
        // sizes are 0 here, so showEmpty is the branch taken.
        if (CListGridImgTxtView.resultItemsOf(this.view).size() > 0 || CListGridImgTxtView.galleryItemsOf(this.view).size() > 0) {
            CListGridImgTxtView.updatePageInfo(this.view, CListGridImgTxtView.pageDataOf(this.view).pageInfo);
        } else {
            this.view.showEmpty(CListGridImgTxtView.pageDataOf(this.view).pageInfo);
        }
                
        // Results take precedence: images are appended only when the page has no results.
        if (CListGridImgTxtView.pageDataOf(this.view).results.size() > 0) {
            for (MapResult item: (ArrayList<MapResult>) CListGridImgTxtView.pageDataOf(this.view).results) {
                CListGridImgTxtView.resultItemsOf(this.view).add(item);
            }
            // Past page 1 the list grows in place, so the current adapter is repointed and
            // notified. Any exception there, such as the adapter being of another type, is
            // swallowed.
            if (CListGridImgTxtView.currentPageOf(this.view) > 1) {
                try {
                    ResultGridAdapter imageAdapter = (ResultGridAdapter) CListGridImgTxtView.gridViewOf(this.view).getAdapter();
                    imageAdapter.items = CListGridImgTxtView.resultItemsOf(this.view);
                    imageAdapter.notifyDataSetChanged();
                } catch (Exception ex) {}
            } else {
                // On page 1 a new adapter is built from the view and the activity and installed in
                // the grid.
                CListGridImgTxtView.gridViewOf(this.view).setAdapter(new ResultGridAdapter(this.view, CListGridImgTxtView.activityOf(this.view)));
            }
        } else if (CListGridImgTxtView.pageDataOf(this.view).images.size() > 0) {
            for (GalleryImageItem item: (ArrayList<GalleryImageItem>) CListGridImgTxtView.pageDataOf(this.view).images) {
                CListGridImgTxtView.galleryItemsOf(this.view).add(item);
            }
            if (CListGridImgTxtView.currentPageOf(this.view) > 1) {
                try {
                    TextGridAdapter textAdapter = (TextGridAdapter) CListGridImgTxtView.gridViewOf(this.view).getAdapter();
                    textAdapter.items = CListGridImgTxtView.galleryItemsOf(this.view);
                    textAdapter.notifyDataSetChanged();
                } catch (Exception ex) {}
            } else {
                // On page 1 of images a new text-grid adapter replaces whatever the grid held.
                CListGridImgTxtView.gridViewOf(this.view).setAdapter(new TextGridAdapter(this.view, CListGridImgTxtView.activityOf(this.view)));
            }
        }
                
        // Loading is cleared only after the merge; GridScrollListener starts no further page while
        // the flag is set.
        CListGridImgTxtView.setLoading(this.view, false);
        CListGridImgTxtView.activityOf(this.view).applyPageData(CListGridImgTxtView.pageDataOf(this.view));
        CListGridImgTxtView.progressDialogOf(this.view).dismiss();
    }
}
