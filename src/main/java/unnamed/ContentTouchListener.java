/*
 * Touch listener for the content view's scrolling view. It records the down and move X positions
 * on the content view and decides whether the activity's touch layout may take the gesture. It
 * always returns false, so the touched view still handles each event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralvavio.client1260255.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
    private ContentShowView contentView;
    private ActionItem actionItem;

    public ContentTouchListener(ContentShowView contentShowView, ActionItem actionItem) {
        this.contentView = contentShowView;
        this.actionItem = actionItem;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Unless the action item's mode is 1, any touch hides the primary view and shows the
        // secondary and tertiary views.
        if (this.actionItem.mode != 1) {
            ContentShowView.getPrimaryView(this.contentView).setVisibility(View.GONE);
            ContentShowView.getSecondaryView(this.contentView).setVisibility(View.VISIBLE);
            ContentShowView.getTertiaryView(this.contentView).setVisibility(View.VISIBLE);
        }
        switch (motionEvent.getAction()) {
            // The down position is kept so later move events can tell the drag direction.
            case MotionEvent.ACTION_DOWN:
                ContentShowView.setDownX(this.contentView, motionEvent.getX());
                // Down and up both give the view focus if it does not have it yet.
                if (!view.hasFocus()) {
                    view.requestFocus();
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!view.hasFocus()) {
                    view.requestFocus();
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                ContentShowView.setMoveX(this.contentView, motionEvent.getX());
                // Only hand the gesture to the outer layout when the content is at its left edge
                if (view.getScrollX() == 0 && ContentShowView.getDownX(this.contentView) - ContentShowView.getMoveX(this.contentView) < 0.0f) {
                    ContentShowView.getActivity(this.contentView).touchLayout.setTouchable(true);
                    break;
                } else {
                    ContentShowView.getActivity(this.contentView).touchLayout.setTouchable(false);
                    break;
                }
        }
        return false;
    }
}
