/*
 * Fills itself with one full-size ListView over a ListInfo's results, and hands taps to a
 * ResultClickListener for the given action.
 */
package cn.ralvavio.client1260255.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralvavio.client1260255.BaseActivity;
import unnamed.ActionItem;
import unnamed.ListInfo;
import unnamed.ResultClickListener;
import unnamed.ResultListAdapter;

/**
 * Plain list of a ListInfo's entries; tapping one runs its action.
 */
public class CListView extends LinearLayout
{
	public CListView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void bind(BaseActivity activity, ActionItem action, ListInfo data)
	{
		ListView list = new ListView(activity);
		// The adapter's flag is true only when this instance is a CListFullView, so that subclass
		// reuses this same binding.
		list.setAdapter(new ResultListAdapter(activity, data.results, this instanceof CListFullView));
		list.setOnItemClickListener(new ResultClickListener(activity, action));
		addView(list, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}
}
