/*
 * Builds a gallery module from mod_gallery. It holds the MyGallery and a PointPageView page
 * indicator, which selectPage keeps in step with the page shown.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.component.ModulePageLayout;
import cn.ralvavio.client1260255.component.MyGallery;
import cn.ralvavio.client1260255.component.PointPageView;

public final class GalleryLayout2 extends LinearLayout {
    boolean scrollingBack = true;
    public MyGallery gallery;
    private RelativeLayout pointContainer;
    public PointPageView pointView;

    public GalleryLayout2(ModulePageLayout paramModulePageLayout, Context paramContext) {
        super(paramContext);
        inflate(paramContext, R.layout.mod_gallery, this);
        gallery = ((MyGallery)findViewById(R.id.mod_galleryview));
        pointContainer = ((RelativeLayout)findViewById(R.id.pointContainer));
        pointView = ((PointPageView)findViewById(R.id.pointView));

        // The indicator is made visible while its pointContainer is set to GONE, and gallery items
        // are given a spacing of -1.
        pointView.setVisibility(View.VISIBLE);
        pointContainer.setVisibility(View.GONE);
        gallery.setSpacing(-1);//Image spacing
    }

    /**
     * Only the indicator moves here; the gallery's own selection is left unchanged.
     */
    public final void selectPage(int i){
    	pointView.setPageIndex(i);
    }
}
