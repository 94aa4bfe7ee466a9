// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation.
package com.baidu.location;

public class BDLocation
{
	private double latitude;
	private double longitude;
	private float radius;

	public BDLocation(double latitude, double longitude, float radius)
	{
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
	}

	public double getLatitude()
	{
		return latitude;
	}

	public double getLongitude()
	{
		return longitude;
	}

	public float getRadius()
	{
		return radius;
	}
}
