/*
 * Action callback that asks the image-text grid view to reload when it is called.
 */
package unnamed;

import cn.ralvavio.client1260255.view.CListGridImgTxtView;

/**
 * 重试回调
 * @func ActionCallback
 * @file unnamed/RetryCallback.java
 */

public final class RetryCallback implements ActionCallback {
    private CListGridImgTxtView view;
    
    public RetryCallback(CListGridImgTxtView view) {
        this.view = view;
    }
    
    @Override
    public final void call() {
        CListGridImgTxtView.reload(this.view);
    }
}
