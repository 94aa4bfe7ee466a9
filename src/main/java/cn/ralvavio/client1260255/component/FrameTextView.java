/*
 * A TextView whose background is the module frame, chosen by item style and selection state.
 */
package cn.ralvavio.client1260255.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleConfig;

/**
 * TextView whose background and frame follow the module's item style.
 */
public class FrameTextView extends TextView
{
	public FrameTextView(Context context)
	{
		super(context);
	}

	public FrameTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * state 1 is a selected item and 2 an unselected one. Style 0 leaves an unselected item bare.
	 */
	public void setupFrame(ModuleConfig config, int state, ModulePageLayout.ColorScheme scheme)
	{
		// Any state other than 1, including 2, is drawn with the unselected frame.
		setBackground(ModulePageLayout.frameOf(config.itemStyle, state == 1, scheme));
	}
}
