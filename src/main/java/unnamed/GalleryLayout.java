/*
 * Inflates the gallery layout, keeps the gallery for callers, hides the hint bar and sets the
 * gallery spacing to -1. The scrollForward flag is the direction state that GalleryAutoScrollTask
 * reads and flips.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.component.ModulePageLayout;
import cn.ralvavio.client1260255.component.MyGallery;

public final class GalleryLayout extends LinearLayout {
	public MyGallery gallery;
	private RelativeLayout hintBar;
	/**
	 * Starts true, so the task's first step calls scrollPrevious.
	 */
	boolean scrollForward = true;

	public GalleryLayout(ModulePageLayout paramModulePageLayout, Context paramContext) {
		super(paramContext);
		inflate(paramContext, 2130903091, this);
		this.gallery = ((MyGallery) findViewById(R.id.gallery_gallery));
		this.hintBar = ((RelativeLayout) findViewById(R.id.gallery_hint_bar));
		this.hintBar.setVisibility(View.GONE);
		this.gallery.setSpacing(-1);
	}
	
}
