/*
 * Sets up the map view from its loaded data. It centers the map at zoom 14 on the first result's
 * position and turns on the built-in zoom controls. It adds an overlay holding markers for the
 * results plus the view's marker item, then attaches a popup view that starts hidden.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 初始化地图坐标
 */

public final class MapInitTask implements Runnable {
	
	private CListMapView view;
	
	public MapInitTask(CListMapView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		// Requires at least one result with parseable latitude and longitude strings. Degrees are
		// scaled by 1e6 and truncated to int, so "39.5" becomes 39500000.
		final GeoPoint target = new GeoPoint(
				(int)(Double.parseDouble(((MapResult) CListMapView.dataOf(this.view).results.get(0)).place.position.latitude) * 1e6),
				(int)(Double.parseDouble(((MapResult) CListMapView.dataOf(this.view).results.get(0)).place.position.longitude) * 1e6));
		
		CListMapView.controllerOf(this.view).setZoom(14);
		CListMapView.controllerOf(this.view).setCenter(target);
		CListMapView.controllerOf(this.view).enableClick(true);
		
		CListMapView.mapView().setBuiltInZoomControls(true);
		
		final Drawable mark = this.view.getResources().getDrawable(2130837645);
		// A drawable needs bounds before it can be drawn; its intrinsic size keeps the marker at
		// natural size.
		mark.setBounds(0, 0, mark.getIntrinsicWidth(), mark.getIntrinsicHeight());
		
		CListMapView.setOverlay(this.view, new MapOverlay(this.view, mark, CListMapView.dataOf(this.view).results, CListMapView.mapView()));
		
		// The overlay joins the map before the marker item is added, and refresh redraws with both
		// in place.
		CListMapView.mapView().getOverlays().add(CListMapView.overlayOf(this.view));
		CListMapView.overlayOf(this.view).addItem(CListMapView.markerItemOf(this.view));
		CListMapView.mapView().refresh();
		
		CListMapView.setPopupView(CListMapView.activityOf(this.view).getLayoutInflater().inflate(R.layout.mappopup, null)); 
		CListMapView.mapView().addView(CListMapView.popupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
		// The popup is attached with no anchor point and kept out of layout until something makes
		// it visible.
		CListMapView.popupView().setVisibility(View.GONE);
	}
}
