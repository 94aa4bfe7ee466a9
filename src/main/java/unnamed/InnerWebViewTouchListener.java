/*
 * On every touch, unless actionItem.mode is 1, it hides the loading view and shows the web
 * container and navigation bar. It stores startX on DOWN and currentX on MOVE in public fields of
 * the InnerWebView. From these it decides whether the activity's touch layout may take the
 * gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralvavio.client1260255.view.InnerWebView;

public final class InnerWebViewTouchListener
  implements View.OnTouchListener
{
  private ActionItem actionItem;
  private InnerWebView webView;

  public InnerWebViewTouchListener(InnerWebView paramInnerWebView, ActionItem paramActionItem)
  {
    this.webView = paramInnerWebView;
    this.actionItem = paramActionItem;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (this.actionItem.mode != 1)
    {
      InnerWebView.getLoadingView(this.webView).setVisibility(View.GONE);
      InnerWebView.getWebContainer(this.webView).setVisibility(View.VISIBLE);
      InnerWebView.getNavBar(this.webView).setVisibility(View.VISIBLE);
    }
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      this.webView.startX = event.getX();
      break;
    case MotionEvent.ACTION_UP:
      if (!view.hasFocus())
        view.requestFocus();
      if (!view.hasFocus())
        view.requestFocus();
      break;
    case MotionEvent.ACTION_MOVE:
      this.webView.currentX = event.getX();
      // let the pager take the swipe only when the page is at its left edge and moving right
      if ((view.getScrollX() == 0) && (this.webView.startX - this.webView.currentX < 0.0F))
      {
        // Example: startX 300 and currentX 340 give -40, so at scrollX 0 the layout becomes
        // touchable.
        InnerWebView.getActivity(this.webView).touchLayout.setTouchable(true);
        break;
      }
      // A page scrolled away from its left edge, or a leftward or zero drag, keeps the touch
      // layout from taking the gesture.
      InnerWebView.getActivity(this.webView).touchLayout.setTouchable(false);
      break;
    default:
      break;
    }
    // Returning false lets the WebView still handle the touch itself.
    return false;
  }
}
