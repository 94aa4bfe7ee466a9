/*
 * A clickable, focusable horizontal bar that centers an optional icon followed by a text label.
 * The two constructors attach different touch and focus listener classes.
 */
package cn.ralvavio.client1260255.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvavio.client1260255.R;
import unnamed.ButtonFocusChangeListener;
import unnamed.ButtonFocusListener;
import unnamed.ButtonPressListener;
import unnamed.ButtonTouchListener;

public class ImgTxtButton extends LinearLayout {
	private ImageView image;
	private TextView text;

	public ImgTxtButton(Context context) {
		super(context);
		init(context);
		setOnTouchListener(new ButtonPressListener(this));
		setOnFocusChangeListener(new ButtonFocusChangeListener(this));
	}

	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		setOnTouchListener(new ButtonTouchListener(this));
		setOnFocusChangeListener(new ButtonFocusListener(this));
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		// Clickable and focusable, so the layout itself, not its children, takes presses and
		// focus.
		setClickable(true);
		setFocusable(true);
		image = new ImageView(context);
		image.setVisibility(GONE);
		addView(image);
		text = new TextView(context);
		// The tag lets other code find the label with findViewWithTag.
		text.setTag("mText");
		text.setTextColor(getResources().getColor(R.color.btnTextNormal));
		addView(text);
	}

	public void setText(CharSequence s) {
		text.setText(s);
	}

	public CharSequence getText() {
		return text.getText();
	}

	public void setImageResource(int resId) {
		image.setImageResource(resId);
		// Resource 0 hides the icon again, and any other id shows it.
		image.setVisibility(resId == 0 ? GONE : VISIBLE);
	}
}
