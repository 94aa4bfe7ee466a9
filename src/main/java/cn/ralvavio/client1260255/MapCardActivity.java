/*
 * Shows one map place as a card laid out by MapCardView. The view stores its widgets back into the
 * activity through the static setters. MapCardTask, posted to the UI thread by loadCard, reads
 * those widgets and the place from getCardInfo to fill them in. All helpers are static and take
 * the activity as an argument.
 */
package cn.ralvavio.client1260255;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardTask;
import unnamed.MapCardView;
import unnamed.MapResult;

/** The card of one map place; the "ActionItem" extra is the MapResult. */
public class MapCardActivity extends BaseActivity {
	private ImageView logoView;
	private TextView addressView;
	private TextView compInfoView;
	private TextView rateTimeView;
	private TextView linkmanView;
	private RelativeLayout callButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new MapCardView(this, this));
	}

	public static MapResult.Place getCardInfo(MapCardActivity a) {
		// actionItem comes from the base class; it must hold a MapResult, or the cast throws
		// ClassCastException.
		return ((MapResult) a.actionItem).place;
	}

	public static void loadCard(MapCardActivity a) {
		a.runOnUiThread(new MapCardTask(a));
	}

	public static int getLogoWidth(MapCardActivity a) {
		// Converts 80 density-independent pixels to physical pixels and truncates: density 1.5
		// gives 120, and density 2.75 gives 220.
		return (int) (80 * a.getResources().getDisplayMetrics().density);
	}

	public static int getLogoHeight(MapCardActivity a) {
		// Returns the width, so the logo area is always square.
		return getLogoWidth(a);
	}

	public static ImageView getLogoView(MapCardActivity a) {
		return a.logoView;
	}

	public static void setLogoView(MapCardActivity a, ImageView v) {
		a.logoView = v;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.addressView;
	}

	public static void setAddressView(MapCardActivity a, TextView v) {
		a.addressView = v;
	}

	public static TextView getCompInfoView(MapCardActivity a) {
		return a.compInfoView;
	}

	public static void setCompInfoView(MapCardActivity a, TextView v) {
		a.compInfoView = v;
	}

	public static TextView getRateTimeView(MapCardActivity a) {
		return a.rateTimeView;
	}

	public static void setRateTimeView(MapCardActivity a, TextView v) {
		a.rateTimeView = v;
	}

	public static TextView getLinkmanView(MapCardActivity a) {
		return a.linkmanView;
	}

	public static void setLinkmanView(MapCardActivity a, TextView v) {
		a.linkmanView = v;
	}

	public static RelativeLayout getCallButton(MapCardActivity a) {
		return a.callButton;
	}

	public static void setCallButton(MapCardActivity a, RelativeLayout v) {
		a.callButton = v;
	}
}
