/*
 * A three-column grid of a ListInfo's results. A tap records the item, highlights it and runs its
 * action.
 */
package cn.ralvavio.client1260255.view;

import android.content.Context;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralvavio.client1260255.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.GridAdapter;
import unnamed.ListInfo;

/**
 * Grid menu of a ListInfo's entries; the tapped entry is highlighted and run.
 */
public class CListGridView extends LinearLayout
{
	private BaseActivity activity;
	private ArrayList items;
	private GridAdapter adapter;
	private ActionItem clickedItem;
	private int selectedIndex = -1;

	public CListGridView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void bind(BaseActivity activity, ActionItem action, ListInfo data)
	{
		this.activity = activity;
		// Holds the ListInfo's own list, not a copy, so a change made through either is seen by
		// both.
		items = data.results;
		GridView grid = new GridView(activity);
		grid.setNumColumns(3);
		adapter = new GridAdapter(this, items);
		grid.setAdapter(adapter);
		addView(grid, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public static Context contextOf(CListGridView v)
	{
		return v.getContext();
	}

	public static int selectedIndexOf(CListGridView v)
	{
		return v.selectedIndex;
	}

	public static void setClickedItem(CListGridView v, ActionItem item)
	{
		v.clickedItem = item;
	}

	public static void handleItemClick(CListGridView v)
	{
		// setClickedItem must run first. An item missing from the list gives -1, which clears the
		// highlight.
		v.selectedIndex = v.items.indexOf(v.clickedItem);
		v.adapter.notifyDataSetChanged();
		ActionLauncher.runAction(v.activity, v.clickedItem, null);
	}
}
