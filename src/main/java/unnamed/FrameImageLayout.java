/*
 * Wraps one FrameImageView. mod_frameimage is inflated into this LinearLayout, and the view with
 * id frameimage is kept in imageView for the caller.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.component.FrameImageView;
import cn.ralvavio.client1260255.component.ModulePageLayout;

/**
 * represent a FrameImage
 */
public final class FrameImageLayout extends LinearLayout {
    public FrameImageView imageView;

    public FrameImageLayout(ModulePageLayout paramModulePageLayout, Context paramContext) {
        super(paramContext);
        inflate(paramContext, R.layout.mod_frameimage, this);
        this.imageView = ((FrameImageView)findViewById(R.id.frameimage));
    }
}
