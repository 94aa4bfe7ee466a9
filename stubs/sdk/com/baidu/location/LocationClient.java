// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient. There is no positioning
// service: requestLocation() hands the platform's last known location to the listeners on the
// main thread when the location permission is held, and otherwise delivers nothing.
package com.baidu.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient
{
	private Context context;
	private boolean started;
	private ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();

	public LocationClient(Context context)
	{
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener)
	{
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option)
	{
		this.option = option;
	}

	public boolean isStarted()
	{
		return started;
	}

	/**
	 * Only sets a flag, where the SDK's start() launches its location service.
	 */
	public void start()
	{
		started = true;
	}

	public void stop()
	{
		started = false;
	}

	/**
	 * Gives 1 if not started, 2 without location permission, 3 with no last fix; in the Baidu SDK
	 * 2 means no listener.
	 */
	public int requestLocation()
	{
		if (!started) return 1;
		if (context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return 2;
		LocationManager manager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
		Location best = null;
		for (String provider : manager.getProviders(true))
		{
			if (!option.openGps && provider.equals(LocationManager.GPS_PROVIDER)) continue;
			Location l = manager.getLastKnownLocation(provider);
			if (l != null && (best == null || l.getAccuracy() < best.getAccuracy())) best = l;
		}
		if (best == null) return 3;
		final BDLocation location = new BDLocation(best.getLatitude(), best.getLongitude(), best.getAccuracy());
		new Handler(Looper.getMainLooper()).post(() -> {
			for (BDLocationListener listener : listeners) listener.onReceiveLocation(location);
		});
		return 0;
	}
}
