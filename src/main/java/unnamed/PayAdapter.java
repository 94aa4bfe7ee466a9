/*
 * Supplies the pay method rows from the activity's payItems list. Each row shows a logo drawable
 * picked by pay type and the item's name, and gets a PayItemClickListener for its position. The
 * list is the activity's own object, so changes there show on the next refresh.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvavio.client1260255.PaylistActivity;
import cn.ralvavio.client1260255.R;

import java.util.ArrayList;

/**
 * 支付列表适配器
 */

public final class PayAdapter extends BaseAdapter {
	
	ArrayList items;

	private LayoutInflater inflater;

	Context context;
	
	final PaylistActivity activity;


	public PayAdapter(PaylistActivity activity, Context context) {
		this.activity = activity;
		// Assigns a reference to the same list the activity holds, not a copy.
		items = activity.payItems;
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int position) {

		return items.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call; convertView is never reused.
		View v = inflater.inflate(R.layout.pay_item, null);
		ImageView img = (ImageView) v.findViewById(R.id.imgLogo);
		TextView txt = (TextView) v.findViewById(R.id.name);
		// The drawable name is paylogo_ followed by the type, so type 2 looks up paylogo_2;
		// getIdentifier returns 0 when no such drawable exists.
		img.setImageResource(activity.getResources().getIdentifier("paylogo_"+((PayParams) items.get(position)).type,
				"drawable", activity.getPackageName()));
		txt.setText(((PayParams) items.get(position)).name);
		
		v.setOnClickListener(new PayItemClickListener(this,position));
		return v;
	}

}
