/*
 * Lets the view it is attached to be dragged vertically or tapped. The activity holds the shared
 * touch state: the last raw Y, a touching flag and a moved flag. ACTION_DOWN resets them,
 * ACTION_MOVE drags the view and the float menu button together, and ACTION_UP treats a gesture
 * without a drag as a back press.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralvavio.client1260255.HtmlModeActivity;

public final class HtmlDragTouchListener
        implements View.OnTouchListener
{
    final HtmlModeActivity activity;

    public HtmlDragTouchListener(HtmlModeActivity paramHtmlModeActivity)
    {
        this.activity = paramHtmlModeActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setLastTouchY(activity, (int)event.getRawY());
                // The moved flag is what separates a tap from a drag at ACTION_UP.
                HtmlModeActivity.setTouching(activity, true);
                HtmlModeActivity.setMoved(activity, false);
                break;
            case MotionEvent.ACTION_UP:
                // a touch without dragging acts as the back button
                if (!HtmlModeActivity.isMoved(activity))
                {
                    // A tap returns early, so the touching flag is cleared only after a drag.
                    if (activity.webView.canGoBack())
                    {
                        activity.webView.goBack();
                        return true;
                    }

                    new AlertDialog.Builder(activity).setIcon(2130837615).setTitle(2131165219).setMessage(2131165364).setPositiveButton(2131165216, new HtmlDragExitListener(this)).setNegativeButton(2131165217, new HtmlDragCancelListener(this)).show();
                    return false;
                }
                HtmlModeActivity.setTouching(activity, false);
                break;
            case MotionEvent.ACTION_MOVE:
            {
                // drag the button vertically, together with its companion view
                int dy = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(activity);
                int aLeft = view.getLeft();
                int bLeft = HtmlModeActivity.getFloatMenuButton(activity).getLeft();
                int aTop = view.getTop() + dy;
                int aRight = view.getRight();
                int bRight = HtmlModeActivity.getFloatMenuButton(activity).getRight();
                int aBottom = view.getBottom() + dy;

                // Both differences equal |dy|, so moves of 5 px or less are skipped. Last Y is
                // then kept, so small moves add up until they pass 5.
                if ((HtmlModeActivity.isTouching(activity)) && ((Math.abs(aTop - view.getTop()) > 5) || (Math.abs(aBottom - view.getBottom()) > 5)))
                {
                    // Clamping keeps the full height: at the top edge, top is 0 and bottom equals
                    // the height. Past the max bottom, the view sits with its bottom on that line.
                    if (aTop < 0)
                    {
                        aTop = 0;
                        aBottom = view.getHeight() + 0;
                    }
                    if (aBottom > HtmlModeActivity.getMaxBottom(activity))
                    {
                        aBottom = HtmlModeActivity.getMaxBottom(activity);
                        aTop = aBottom - view.getHeight();
                    }
                    view.layout(aLeft, aTop, aRight, aBottom);
                    // The menu button keeps its own left and right but takes the same top and
                    // bottom, so both stay level.
                    HtmlModeActivity.getFloatMenuButton(activity).layout(bLeft, aTop, bRight, aBottom);
                    HtmlModeActivity.setLastTouchY(activity, (int)event.getRawY());
                    HtmlModeActivity.setMoved(activity, true);
                }
                break;
            }
            default:
                break;
        }
        // Returning false lets the view's own touch handling run too.
        return false;
    }
}
