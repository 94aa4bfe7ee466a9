/*
 * Starts the next page load when the user scrolls the image-text grid to its end. It advances the
 * view's page, shows the spinner and runs the loader on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralvavio.client1260255.view.CListGridImgTxtView;

/**
 * 滚动事件
 * @func AbsListView.OnScrollListener
 * @file unnamed/GridScrollListener.java
 */

public final class GridScrollListener implements AbsListView.OnScrollListener {

    private CListGridImgTxtView view;
    
    public GridScrollListener(CListGridImgTxtView view) {
        this.view = view;
    }
    
    /**
     * All conditions must hold: the grid overflows the screen, the last item is visible, the first
     * visible index differs from the one last used, more pages remain, and no load is running. For
     * example, first 12, visible 8, total 20 gives 12 + 8 = 20, so a load starts if the current
     * page is below the page count.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 滚动到底部且还有下一页时加载
        if (visibleItemCount < totalItemCount && 
            firstVisibleItem + visibleItemCount == totalItemCount && 
            firstVisibleItem != CListGridImgTxtView.lastFirstVisibleOf(this.view) &&
            CListGridImgTxtView.currentPageOf(this.view) < CListGridImgTxtView.pageCountOf(this.view) && 
            !CListGridImgTxtView.isLoading(this.view)) {
                    
            // Remembering this first index stops repeated onScroll calls at the same bottom
            // position from starting a second load.
            CListGridImgTxtView.setLastFirstVisible(this.view, firstVisibleItem);
            CListGridImgTxtView.setFinished(this.view, false);
            CListGridImgTxtView.prepareNextPage(this.view);
            CListGridImgTxtView.progressDialogOf(this.view).show();
                    
            // The load runs off the calling thread; GridLoadTask sets the loading flag once it
            // starts.
            new Thread(CListGridImgTxtView.loaderOf(this.view)).start();
        }
    }
    
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {}
}
