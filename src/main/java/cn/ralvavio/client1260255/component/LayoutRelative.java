/*
 * A RelativeLayout that can be dragged sideways. onInterceptTouchEvent feeds each event to a
 * GestureDetector whose listener reports scrolls. Once a slide listener is set and a scroll is
 * seen, or the layout is already shifted, onTouchEvent takes the gesture and reports each
 * horizontal step and the release. menuShown and the touch flag are set from outside.
 */
package cn.ralvavio.client1260255.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.ScrollGestureListener;

public class LayoutRelative extends RelativeLayout {
	public interface SlideListener {
		void onSlide(int dx);

		void onRelease(boolean moved);
	}

	public boolean slideEnabled = true;
	public boolean menuShown;
	private boolean touchDown;
	private boolean moved;
	private float lastX;
	private SlideListener listener;
	private GestureDetector detector;

	public LayoutRelative(Context context) {
		super(context);
		detector = new GestureDetector(context, new ScrollGestureListener(this));
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new ScrollGestureListener(this));
	}

	public static void setTouchDown(LayoutRelative layout, boolean down) {
		layout.touchDown = down;
	}

	public static boolean isTouchDown(LayoutRelative layout) {
		return layout.touchDown;
	}

	public static SlideListener getListener(LayoutRelative layout) {
		return layout.listener;
	}

	public void setSlideListener(SlideListener listener) {
		this.listener = listener;
	}

	public void setTouchable(boolean touchable) {
		slideEnabled = touchable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastX = ev.getRawX();
			moved = false;
		}
		boolean scroll = detector.onTouchEvent(ev);
		// Without a listener nothing is intercepted; a shifted layout claims the gesture even
		// before any scroll is detected.
		return listener != null && (scroll || getTranslationX() != 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (listener == null)
			return super.onTouchEvent(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = ev.getRawX();
			moved = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// lastX moves on every event, so dx is the step since the previous one: raw x going
			// 100, 112, 105 reports 12 and then -7.
			int dx = (int) (ev.getRawX() - lastX);
			// Movement is forwarded only while the menu is shown or the layout is translated.
			if (dx != 0 && (menuShown || getTranslationX() != 0)) {
				listener.onSlide(dx);
				moved = true;
			}
			lastX = ev.getRawX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Up and cancel both end the gesture, and moved tells the listener whether any slide
			// step was sent.
			touchDown = false;
			listener.onRelease(moved);
			break;
		}
		// Always consumes the event once a listener is set.
		return true;
	}
}
