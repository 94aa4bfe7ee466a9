/*
 * DOWN records the raw Y and arms dragging, MOVE shifts the touched view and the secondary view by
 * the finger's vertical travel, and UP either navigates or just ends the drag. The last Y and the
 * dragging and moved flags are stored on the ContentShowView, so a DOWN must come first to reset
 * them.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralvavio.client1260255.view.ContentShowView;

/**
 * Drags a view and the secondary view vertically as one; a release without dragging goes back one
 * page or closes the activity.
 */
public final class ContentShowDragListener
  implements View.OnTouchListener
{
  private ContentShowView contentShowView;

  public ContentShowDragListener(ContentShowView paramContentShowView)
  {
    this.contentShowView = paramContentShowView;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      ContentShowView.setTouchY(this.contentShowView, (int)event.getRawY());
      ContentShowView.setDragging(this.contentShowView, true);
      ContentShowView.setMoved(this.contentShowView, false);
      break;
    case MotionEvent.ACTION_UP:
      // With more than one history entry, popContent goes back one; with one or none, the activity
      // finishes instead.
      if (!ContentShowView.isMoved(this.contentShowView))
      {
        if (ContentShowView.getHistoryStack(this.contentShowView).size() > 1)
          this.contentShowView.popContent();
        else
          ContentShowView.getActivity(this.contentShowView).finish();
      }
      ContentShowView.setDragging(this.contentShowView, false);
      break;
    case MotionEvent.ACTION_MOVE:
    {
      // top minus getTop and bottom minus getBottom both equal deltaY. Sub-threshold moves
      // therefore leave touchY untouched and accumulate; for example, three 2-pixel steps reach 6
      // and then move the views.
      int deltaY = (int)event.getRawY() - ContentShowView.getTouchY(this.contentShowView);
      int left = view.getLeft();
      int otherLeft = ContentShowView.getSecondaryView(this.contentShowView).getLeft();
      int top = view.getTop() + deltaY;
      int right = view.getRight();
      int otherRight = ContentShowView.getSecondaryView(this.contentShowView).getRight();
      int bottom = deltaY + view.getBottom();
      // move both views together, ignoring tiny movements and staying inside the bounds
      if ((ContentShowView.isDragging(this.contentShowView)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
      {
        // Height is preserved by both clamps; when the view is taller than the bottom limit, the
        // second clamp decides the final position.
        if (top < 0)
        {
          top = 0;
          bottom = top + view.getHeight();
        }
        if (bottom > ContentShowView.getBottomLimit(this.contentShowView))
        {
          bottom = ContentShowView.getBottomLimit(this.contentShowView);
          top = bottom - view.getHeight();
        }
        view.layout(left, top, right, bottom);
        // The secondary view keeps its own horizontal edges and copies only the new top and
        // bottom.
        ContentShowView.getSecondaryView(this.contentShowView).layout(otherLeft, top, otherRight, bottom);
        ContentShowView.setTouchY(this.contentShowView, (int)event.getRawY());
        ContentShowView.setMoved(this.contentShowView, true);
      }
      break;
    }
    default:
      break;
    }
    // The event is never consumed, so the view's default handling also receives it.
    return false;
  }
}
