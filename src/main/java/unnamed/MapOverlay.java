/*
 * Marker layer for a list of MapResults, in which marker i stands for results.get(i). Tapping a
 * marker fills the shared popup view with two text lines and a click that opens that result's
 * place card.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;

import cn.ralvavio.client1260255.view.CListMapView;

import java.util.ArrayList;

/**
 * The results' marker overlay; tapping a marker shows the popup with that result's name and address.
 */
public final class MapOverlay extends ItemizedOverlay<OverlayItem>
{
	private CListMapView view;
	private ArrayList results;

	public MapOverlay(CListMapView view, Drawable marker, ArrayList results, MapView mapView)
	{
		super(marker, mapView);
		this.view = view;
		this.results = results;
	}

	/** MapInitTask adds the first result's marker; the other results' markers follow it. */
	@Override
	public void addItem(OverlayItem item)
	{
		super.addItem(item);
		// For example, with three results the first call makes size 1 and then adds results 1 and
		// 2, giving three markers in results order. Any later call skips this step because size is
		// then above 1.
		if (size() == 1)
			for (int i = 1; i < results.size(); i++)
				super.addItem(CListMapView.markerOf((MapResult)results.get(i)));
	}

	@Override
	protected final boolean onTap(int index)
	{
		// The index is the marker's position, which equals the result's position in results
		// because of the add order above.
		MapResult result = (MapResult)results.get(index);
		LinearLayout popup = (LinearLayout)CListMapView.popupView();
		// The same popup serves every tap, so the previous lines are cleared first.
		popup.removeAllViews();
		TextView name = new TextView(popup.getContext());
		name.setText(result.place.name);
		popup.addView(name);
		TextView address = new TextView(popup.getContext());
		address.setText(result.place.address);
		popup.addView(address);
		popup.setOnClickListener(new PlaceCardClickListener(CListMapView.activityOf(view), result));
		popup.setVisibility(View.VISIBLE);
		return true;
	}
}
