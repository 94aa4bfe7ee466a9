/*
 * Inflates mod_list into this LinearLayout and exposes the MyListView with id list for the caller
 * to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.component.ModulePageLayout;
import cn.ralvavio.client1260255.component.MyListView;

/**
 * Represents a MyListView
 */
public final class ListLayout extends LinearLayout {
    public MyListView listView;

    public ListLayout(ModulePageLayout paramModulePageLayout, Context paramContext) {
        super(paramContext);
        inflate(paramContext, R.layout.mod_list, this);
        this.listView = ((MyListView)findViewById(R.id.list));
    }
}
