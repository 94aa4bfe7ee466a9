/*
 * Inflates the list layout into this LinearLayout and exposes the MyListView it contains through
 * the public list field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.component.ModulePageLayout;
import cn.ralvavio.client1260255.component.MyListView;

public final class ListLayoutView extends LinearLayout {
	public MyListView list;

	public ListLayoutView(ModulePageLayout paramModulePageLayout, Context paramContext) {
		super(paramContext);
		inflate(paramContext, 2130903094, this);
		// Looked up right after inflate; if the layout has no list_list view, this field is null.
		this.list = ((MyListView) findViewById(R.id.list_list));
	}
}
