// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapController: stores zoom, centre and the
// click flag, and has the MapView stand-in list them again.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController
{
	private MapView mapView;
	float zoom = 12;
	GeoPoint center;
	boolean clickable;

	MapController(MapView mapView)
	{
		this.mapView = mapView;
	}

	public void setZoom(float zoom)
	{
		this.zoom = zoom;
		mapView.refresh();
	}

	public void setCenter(GeoPoint center)
	{
		this.center = center;
		mapView.refresh();
	}

	public void enableClick(boolean clickable)
	{
		this.clickable = clickable;
		mapView.refresh();
	}
}
