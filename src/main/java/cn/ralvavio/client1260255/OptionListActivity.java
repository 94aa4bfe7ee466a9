/*
 * The options menu screen. OptionListView builds the layout and, since nothing here sets it, is
 * left to assign listView. loadOptions then fills that list with six entries and sets the header
 * title.
 */
package cn.ralvavio.client1260255;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

/** The "more" menu: about, local settings, update check, clear cache, account, exit. */
public class OptionListActivity extends BaseActivity {
	public ListView listView;
	public View listContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listContainer = new OptionListView(this, this);
		setContentView(listContainer);
	}

	public static void loadOptions(OptionListActivity a) {
		// Ids 1 to 6 follow the display order and reach OptionItem together with the labels.
		// listView must already be non-null when this runs.
		ArrayList<OptionItem> items = new ArrayList<OptionItem>();
		items.add(new OptionItem(a, a.getString(R.string.option_about), 1));
		items.add(new OptionItem(a, a.getString(R.string.option_local_settings), 2));
		items.add(new OptionItem(a, a.getString(R.string.option_check_update), 3));
		items.add(new OptionItem(a, a.getString(R.string.option_clear_cache), 4));
		items.add(new OptionItem(a, a.getString(R.string.user_manage), 5));
		items.add(new OptionItem(a, a.getString(R.string.option_exit), 6));
		a.listView.setAdapter(new OptionListAdapter(a, a, items));
		a.setHeaderTitle(a.getString(R.string.options_title), null);
	}
}
