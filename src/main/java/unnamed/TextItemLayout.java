/*
 * Builds one framed text cell for a module. It is styled for the selected or unselected state from
 * a ModuleConfig and the page's colour scheme.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.component.FrameTextView;
import cn.ralvavio.client1260255.component.ModulePageLayout;

public final class TextItemLayout
        extends LinearLayout
{
    public FrameTextView textView;

    public TextItemLayout(ModulePageLayout layout, Context paramContext, ModuleConfig config, boolean isSelect)
    {
        super(paramContext);
        inflate(paramContext, R.layout.mod_text, this);
        textView = ((FrameTextView)findViewById(R.id.mod_textview));
        // Only multi-column configs with displayType above 1 get a fixed width. For a 720 module
        // with 3 columns, (720 - 20) / 3 - 3 = 230 pixels. Type 3 also forces a single line.
        if((config.columns>0)&&(config.displayType>1))
        {
            textView.getLayoutParams().width = (ModulePageLayout.getModuleWidth(layout)-20) / config.columns-3;
            if(config.displayType==3) textView.setSingleLine(true);
        }
        // setupFrame receives 1 for the selected state and 2 otherwise.
        textView.setupFrame(config, isSelect?1:2, ModulePageLayout.getColorScheme(layout));

        if(isSelect) textView.setTextColor(config.selectedTextColor);
        else textView.setTextColor(config.textColor);
        
        textView.setTextSize(15.0F);
        textView.setPadding(10,10,10,10);

        // textAlign 1 centres the text, and 2 and 3 align it left and right, both centred
        // vertically. Other values keep the gravity from mod_text.
        switch(config.textAlign)
        {
            case 1:
                textView.setGravity(Gravity.CENTER);
                break;
            case 2:
                textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                break;
            case 3:
                textView.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
                break;
        }
    }
}
