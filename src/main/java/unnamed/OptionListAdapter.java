/*
 * Feeds OptionItem rows to a list in OptionListActivity. Each row view is inflated once and reused
 * through a MenuItemViewHolder kept in its tag, then filled with the item's label and an icon
 * looked up by row position. Each bound row also gets a touch listener that knows its position,
 * and rows of kinds 1 to 6 get a matching click listener. The listeners reach back to the activity
 * through the activity field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvavio.client1260255.OptionListActivity;
import cn.ralvavio.client1260255.R;

import java.util.ArrayList;

// 选项管理控件--适配器
public final class OptionListAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this with the caller's list, so the adapter shares that list rather
	 * than a copy.
	 */
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	final OptionListActivity activity;

	public OptionListAdapter(OptionListActivity paramOptionListActivity,
			Context paramContext, ArrayList paramArrayList) {
		this.activity = paramOptionListActivity;
		this.items = paramArrayList;
		this.inflater = (LayoutInflater) paramContext
				.getSystemService("layout_inflater");
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		// The item's kind doubles as its row id, so two rows of the same kind share an id.
		return ((OptionItem) this.items.get(paramInt)).kind;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		View localView1 = null;
		OptionItem localOptionItem = (OptionItem) this.items.get(paramInt);
		// A null entry returns the recycled view unchanged, and that view may itself be null.
		if (localOptionItem == null) {
			localView1 = paramView;
		} else {
			MenuItemViewHolder localMenuItemViewHolder;
			// A recycled view without a holder tag is treated as unusable, and a new row is
			// inflated.
			if ((paramView == null) || (paramView.getTag() == null)) {
				localMenuItemViewHolder = new MenuItemViewHolder(this);
				localView1 = this.inflater.inflate(2130903119, null);
				localMenuItemViewHolder.title = ((TextView) localView1.findViewById(R.id.option_title));
				localMenuItemViewHolder.icon = ((ImageView) localView1.findViewById(R.id.option_icon));
				localView1.setTag(localMenuItemViewHolder);
			} else {
				View localView2 = paramView;
				localMenuItemViewHolder = (MenuItemViewHolder) localView2.getTag();
				localView1 = localView2;
			}
			localMenuItemViewHolder.title.setText(localOptionItem.label);
			// The icon name comes from the position, not the kind: position 2 loads "icon_menu2"
			// whatever the item's kind.
			localMenuItemViewHolder.icon.setImageResource(DisplayUtil.getDrawableId(this.activity, "icon_menu" + paramInt));

			// Kinds 1 to 6 each map to one listener; any other kind sets no click listener on this
			// bind.
			switch (localOptionItem.kind) {
			case 1:
				localView1.setOnClickListener(new MenuItemClickListenerOne(this));
				break;
			case 2:
				localView1.setOnClickListener(new LocalSettingsClickListener(this));
				break;
			case 3:
				localView1.setOnClickListener(new MenuItemClickListenerThree(this));
				break;
			case 4:
				localView1.setOnClickListener(new MenuItemClickListenerFour(this));
				break;
			case 5:
				localView1.setOnClickListener(new MenuItemClickListenerFive(this));
				break;
			case 6:
				localView1.setOnClickListener(new MenuItemClickListenerSix(this));
			}

			localView1.setOnTouchListener(new MenuItemTouchListener(this, paramInt));
			// Sets the activity's list container background again on every row bind.
			this.activity.listContainer.setBackgroundResource(2130837668);
		}
		return localView1;
	}
}
