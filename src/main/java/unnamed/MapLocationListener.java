/*
 * Copies each fix's latitude, longitude and radius into a new LocationData, then sets that on the
 * view's location overlay. Last, it refreshes the shared map view so the new position is drawn.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.LocationData;

import cn.ralvavio.client1260255.view.CListMapView;

/**
 * Moves the map's location overlay to each received location.
 */
public final class MapLocationListener implements BDLocationListener
{
	private CListMapView view;

	public MapLocationListener(CListMapView view)
	{
		this.view = view;
	}

	public final void onReceiveLocation(BDLocation location)
	{
		LocationData data = new LocationData();
		data.latitude = location.getLatitude();
		data.longitude = location.getLongitude();
		data.accuracy = location.getRadius();
		CListMapView.locationOverlayOf(view).setData(data);
		// The refresh makes the map redraw with the new overlay data.
		CListMapView.mapView().refresh();
	}
}
