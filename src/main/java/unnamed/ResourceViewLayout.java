/*
 * Shows a layout chosen by resource name, sized to the module width and five eighths of that width
 * in height.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralvavio.client1260255.component.ModulePageLayout;

public final class ResourceViewLayout
        extends LinearLayout
{
    
    public View view;
    
    public ResourceViewLayout(ModulePageLayout paramModulePageLayout, Context paramContext, String paramString)
    {
        super(paramContext);
        
        
        // With this as root, View.inflate returns this layout, so view and the params set below
        // apply to the whole wrapper. For example, a width of 720 gives a height of 450.
        view = View.inflate(paramContext, DisplayUtil.getLayoutResId(paramContext, paramString), this);
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(ModulePageLayout.getModuleWidth(paramModulePageLayout), 5 * ModulePageLayout.getModuleWidth(paramModulePageLayout) / 8);
        view.setLayoutParams(localLayoutParams);
    }
    
}
