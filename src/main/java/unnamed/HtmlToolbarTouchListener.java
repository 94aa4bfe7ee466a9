package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralvavio.client1260255.HtmlModeActivity;

/**
 * Lets a view be dragged vertically together with the floating back button. A release without
 * dragging brings the hidden toolbar back.
 */
public final class HtmlToolbarTouchListener
        implements View.OnTouchListener
{
    private HtmlModeActivity activity;

    public HtmlToolbarTouchListener(HtmlModeActivity paramHtmlModeActivity)
    {
        this.activity = paramHtmlModeActivity;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        switch (paramMotionEvent.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setLastTouchY(activity, (int)paramMotionEvent.getRawY());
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
                HtmlModeActivity.setTouching(activity, false);
                break;
            case MotionEvent.ACTION_MOVE:
            {
                // Same rule as the drag listener: moves of 5 px or less are ignored without
                // updating lastTouchY, so they add up until one is large enough.
                int dy = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getLastTouchY(activity);
                int bLeft = HtmlModeActivity.getFloatBackButton(activity).getLeft();
                int aLeft = paramView.getLeft();
                int aTop = paramView.getTop() + dy;
                int bRight = HtmlModeActivity.getFloatBackButton(activity).getRight();
                int aRight = paramView.getRight();
                int aBottom = paramView.getBottom() + dy;
                if ((HtmlModeActivity.isTouching(activity)) && ((Math.abs(aTop - paramView.getTop()) > 5) || (Math.abs(aBottom - paramView.getBottom()) > 5)))
                {
                    // Clamped to the range 0 to maxBottom while keeping the view's height.
                    if (aTop < 0)
                    {
                        aTop = 0;
                        aBottom = paramView.getHeight();
                    }
                    if (aBottom > HtmlModeActivity.getMaxBottom(activity))
                    {
                        aBottom = HtmlModeActivity.getMaxBottom(activity);
                        aTop = aBottom - paramView.getHeight();
                    }
                    paramView.layout(aLeft, aTop, aRight, aBottom);
                    // The back button keeps its own left and right edges.
                    HtmlModeActivity.getFloatBackButton(activity).layout(bLeft, aTop, bRight, aBottom);
                    HtmlModeActivity.setLastTouchY(activity, (int)paramMotionEvent.getRawY());
                    HtmlModeActivity.setMoved(activity, true);
                }
                break;
            }
            default:
                break;
        }
        // Returning false leaves the events for the view's own handling.
        return false;
    }
}
