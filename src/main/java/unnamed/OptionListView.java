/*
 * Inflates the option list layout, passes its ListView to the activity with a one-pixel divider,
 * then lets the activity load its options. The listView field must be set before loadOptions runs.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralvavio.client1260255.OptionListActivity;
import cn.ralvavio.client1260255.R;

/**
 * 选择列表呈现
 */
public final class OptionListView extends RelativeLayout {

	public OptionListView(OptionListActivity activity, Context context) {
		super(context);

		((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.option_list, this, true);

		activity.listView = (ListView) findViewById(R.id.optionList);
		activity.listView.setDividerHeight(1);
		OptionListActivity.loadOptions(activity);
	}
}
