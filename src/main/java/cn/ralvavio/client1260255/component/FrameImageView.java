/*
 * An ImageView that crops to fill and uses the module's frame as its background, always in the
 * unselected look.
 */
package cn.ralvavio.client1260255.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.ModuleConfig;

/**
 * ImageView with an optional frame drawn from the module's item style.
 */
public class FrameImageView extends ImageView
{
	public FrameImageView(Context context)
	{
		super(context);
	}

	public FrameImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setupFrame(ModuleConfig config, ModulePageLayout.ColorScheme scheme)
	{
		setScaleType(ScaleType.CENTER_CROP);
		setBackground(ModulePageLayout.frameOf(config.itemStyle, false, scheme));
		// A two-pixel inset keeps the frame visible around the image; style 0 gets no inset.
		if (config.itemStyle != 0) setPadding(2, 2, 2, 2);
	}
}
