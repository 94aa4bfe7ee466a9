/*
 * Hosts one FrameTextView. mod_text is inflated into this LinearLayout, and the view with id
 * mod_textview is kept in textView for the caller to set up.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.component.FrameTextView;
import cn.ralvavio.client1260255.component.ModulePageLayout;

public final class PlainTextLayout extends LinearLayout {
    public FrameTextView textView;

    public PlainTextLayout(ModulePageLayout paramModulePageLayout, Context paramContext) {
        super(paramContext);
        inflate(paramContext, R.layout.mod_text, this);
        this.textView = ((FrameTextView)findViewById(R.id.mod_textview));
    }
}
