// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MyLocationOverlay: keeps the location and
// the compass flag; the MapView stand-in shows the location as a row.
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay
{
	private LocationData data;
	private boolean compass;

	public MyLocationOverlay(MapView mapView)
	{
	}

	public void setData(LocationData data)
	{
		this.data = data;
	}

	public LocationData getMyLocation()
	{
		return data;
	}

	/**
	 * Only a flag; the SDK overlay draws a compass.
	 */
	public void enableCompass()
	{
		compass = true;
	}

	public void disableCompass()
	{
		compass = false;
	}

	public boolean isCompassEnable()
	{
		return compass;
	}
}
