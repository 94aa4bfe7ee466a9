/*
 * Page callback that, when called, hands the image-text grid view's current page data to the
 * hosting activity's applyPageData.
 */
package unnamed;

import cn.ralvavio.client1260255.view.CListGridImgTxtView;

/**
 * 列表加载回调方法
 * @file unnamed/GridLoadCallback.java
 */

public final class GridLoadCallback implements PageCallback {

    private CListGridImgTxtView view;
    
    public GridLoadCallback(CListGridImgTxtView view) {
        this.view = view;
    }
    
    @Override
    public final void call() {
        CListGridImgTxtView.activityOf(this.view).applyPageData(CListGridImgTxtView.pageDataOf(this.view));
    }
}
