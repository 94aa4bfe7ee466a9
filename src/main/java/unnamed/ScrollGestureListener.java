/*
 * Decides which scroll gestures a LayoutRelative takes while its slide is enabled and its menu is
 * shown, and marks touch-down on the layout.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.ralvavio.client1260255.component.LayoutRelative;

public final class ScrollGestureListener
        extends GestureDetector.SimpleOnGestureListener
{
    private LayoutRelative layout;

    public ScrollGestureListener(LayoutRelative paramLayoutRelative)
    {
        layout = paramLayoutRelative;
    }

    /**
     * super.onDown returns false, so this method only records the touch-down flag.
     */
    public final boolean onDown(MotionEvent paramMotionEvent)
    {
        if ((layout.slideEnabled) && (layout.menuShown)) {
            LayoutRelative.setTouchDown(layout, true);
        }
        return super.onDown(paramMotionEvent);
    }

    public final boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
    {
        boolean bool=false;
        // If either event is null, the scroll is refused.
        if ((paramMotionEvent1 == null) || (paramMotionEvent2 == null)) {
            return false;
        }
        if ((!layout.slideEnabled) || (!layout.menuShown))
        {
            bool = false;
        }
        else
        {
            if ((!LayoutRelative.isTouchDown(layout)) && (LayoutRelative.getListener(layout) != null)) {
                LayoutRelative.getListener(layout);
            }
            // only a rightward, nearly horizontal scroll is consumed
            if (((paramMotionEvent1.getX() - paramMotionEvent2.getX() < 0.0F) && (Math.abs(paramMotionEvent1.getY() - paramMotionEvent2.getY()) < 6.0F))){
                // For example, a move from (100, 200) to (140, 203) counts: X changes by -40 and Y
                // differs by 3, which is under 6.
                bool = true;
            }
        }
        return bool;
    }
}
