/*
 * Handles touches on a floating view that drags vertically together with the float back button. It
 * shares the last-Y, touching and moved state in the activity with HtmlDragTouchListener. A tap
 * without a drag shows the toolbar again and hides both floating buttons; a drag repositions the
 * pair.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralvavio.client1260255.HtmlModeActivity;

public final class HtmlToolbarTouchListener
        implements View.OnTouchListener
{
    private HtmlModeActivity activity;

    public HtmlToolbarTouchListener(HtmlModeActivity paramHtmlModeActivity)
    {
        this.activity = paramHtmlModeActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setLastTouchY(activity, (int)event.getRawY());
                HtmlModeActivity.setMoved(activity, false);
                HtmlModeActivity.setTouching(activity, true);
                break;
            case MotionEvent.ACTION_UP:
                // a touch without dragging brings the toolbar back and hides the floating buttons
                if (!HtmlModeActivity.isMoved(activity) && HtmlModeActivity.getToolbar(activity).getVisibility() != View.VISIBLE)
                {
                    HtmlModeActivity.getToolbar(activity).setVisibility(View.VISIBLE);
                    HtmlModeActivity.getFloatBackButton(activity).setVisibility(View.GONE);
                    HtmlModeActivity.getFloatMenuButton(activity).setVisibility(View.GONE);
                }
                // Unlike in the drag listener, every ACTION_UP clears the touching flag.
                HtmlModeActivity.setTouching(activity, false);
                break;
            case MotionEvent.ACTION_MOVE:
            {
                // Example: last Y 200 and raw Y 180 give dy -20, so a view at top 50 would move to
                // 30.
                int dy = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(activity);
                int bLeft = HtmlModeActivity.getFloatBackButton(activity).getLeft();
                int aLeft = view.getLeft();
                int aTop = view.getTop() + dy;
                int bRight = HtmlModeActivity.getFloatBackButton(activity).getRight();
                int aRight = view.getRight();
                int aBottom = view.getBottom() + dy;
                // |dy| must exceed 5 px; smaller moves leave last Y unchanged, so they accumulate.
                if ((HtmlModeActivity.isTouching(activity)) && ((Math.abs(aTop - view.getTop()) > 5) || (Math.abs(aBottom - view.getBottom()) > 5)))
                {
                    // A drag above the top pins the view at 0 with its full height; a drag past
                    // the max bottom pins its bottom there.
                    if (aTop < 0)
                    {
                        aTop = 0;
                        aBottom = view.getHeight();
                    }
                    if (aBottom > HtmlModeActivity.getMaxBottom(activity))
                    {
                        aBottom = HtmlModeActivity.getMaxBottom(activity);
                        aTop = aBottom - view.getHeight();
                    }
                    view.layout(aLeft, aTop, aRight, aBottom);
                    // The back button keeps its horizontal bounds but shares the new vertical
                    // ones.
                    HtmlModeActivity.getFloatBackButton(activity).layout(bLeft, aTop, bRight, aBottom);
                    HtmlModeActivity.setLastTouchY(activity, (int)event.getRawY());
                    HtmlModeActivity.setMoved(activity, true);
                }
                break;
            }
            default:
                break;
        }
        // Returns false for every action, so the view's own handling still sees the events.
        return false;
    }
}
