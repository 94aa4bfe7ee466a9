/*
 * Lets a view be dragged vertically together with the ContentShowView's tertiary view, and treats
 * a release without dragging as a tap. The last Y, dragging flag and moved flag live on the
 * ContentShowView through its static accessors, the same state ContentShowDragListener uses. DOWN
 * must arrive first to record the Y and clear the moved flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralvavio.client1260255.view.ContentShowView;

public final class ContentShowDragActionListener
  implements View.OnTouchListener
{
  private ActionItem actionItem;
  private ContentShowView contentShowView;

  public ContentShowDragActionListener(ContentShowView paramContentShowView, ActionItem paramActionItem)
  {
    this.contentShowView = paramContentShowView;
    this.actionItem = paramActionItem;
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
      // A tap (no applied move) hides the tertiary and secondary views and shows the primary one,
      // unless actionItem.mode is 1, where visibility is left alone.
      if ((!ContentShowView.isMoved(this.contentShowView)) && (this.actionItem.mode != 1))
      {
        ContentShowView.getTertiaryView(this.contentShowView).setVisibility(View.GONE);
        ContentShowView.getSecondaryView(this.contentShowView).setVisibility(View.GONE);
        ContentShowView.getPrimaryView(this.contentShowView).setVisibility(View.VISIBLE);
      }
      ContentShowView.setDragging(this.contentShowView, false);
      break;
    case MotionEvent.ACTION_MOVE:
    {
      // Both threshold expressions below reduce to the absolute value of deltaY. Moves of 5 pixels
      // or less do not update touchY, so they add up. For example, a last Y of 400 and a raw Y of
      // 412 give 12, which passes.
      int deltaY = (int)event.getRawY() - ContentShowView.getTouchY(this.contentShowView);
      int otherLeft = ContentShowView.getTertiaryView(this.contentShowView).getLeft();
      int left = view.getLeft();
      int top = view.getTop() + deltaY;
      int otherRight = ContentShowView.getTertiaryView(this.contentShowView).getRight();
      int right = view.getRight();
      int bottom = deltaY + view.getBottom();
      // move both views together, ignoring tiny movements and staying inside the bounds
      if ((ContentShowView.isDragging(this.contentShowView)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
      {
        // Clamping keeps the view's height. If the view is taller than the bottom limit, the
        // bottom clamp runs last and wins, pushing top below 0.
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
        // The tertiary view takes the same top and bottom but keeps its own left and right edges.
        ContentShowView.getTertiaryView(this.contentShowView).layout(otherLeft, top, otherRight, bottom);
        ContentShowView.setTouchY(this.contentShowView, (int)event.getRawY());
        ContentShowView.setMoved(this.contentShowView, true);
      }
      break;
    }
    default:
      break;
    }
    // Returning false leaves the event unconsumed, so the view's own touch handling still runs.
    return false;
  }
}
