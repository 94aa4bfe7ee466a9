/*
 * Inflates the grid layout into this LinearLayout and exposes the grid it contains through the
 * public grid field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.component.ModulePageLayout;
import cn.ralvavio.client1260255.component.MyGridView;

public final class GridLayoutView extends LinearLayout {
	public MyGridView grid;

	public GridLayoutView(ModulePageLayout paramModulePageLayout, Context paramContext) {
		super(paramContext);
		inflate(paramContext, 2130903092, this);
		// findViewById gives null if the inflated layout has no grid_grid view.
		this.grid = ((MyGridView) findViewById(R.id.grid_grid));
	}
}
