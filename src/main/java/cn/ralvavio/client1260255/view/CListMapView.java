/*
 * A full-size map for a list of MapResult entries, with a locate button in the bottom-right
 * corner. bind builds the map, the location overlay and client, and the marker for the first
 * result, then posts MapInitTask so that setup continues on the main thread. prepareLocating
 * registers the location listener once, and the location client is stopped when the view leaves
 * the window. Other classes read and change this state through the static accessors.
 */
package cn.ralvavio.client1260255.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import cn.ralvavio.client1260255.BaseActivity;
import cn.ralvavio.client1260255.R;
import unnamed.ListInfo;
import unnamed.LocateClickListener;
import unnamed.MapInitTask;
import unnamed.MapLocationListener;
import unnamed.MapOverlay;
import unnamed.MapResult;

/**
 * Map of a list's results, centred on the first one, with a locate button.
 */
public class CListMapView extends RelativeLayout
{
	/**
	 * Static, so the map and the popup are shared by all instances, and each bind replaces mapView
	 * with its own map.
	 */
	private static MapView mapView;
	private static View popupView;
	private BaseActivity activity;
	private ListInfo data;
	private Handler handler = new Handler(Looper.getMainLooper());
	private MapController controller;
	private MapOverlay overlay;
	private OverlayItem markerItem;
	private LocationClient locationClient;
	private MyLocationOverlay locationOverlay;
	private View locateButton;
	private boolean locating;
	private boolean prepared;

	public CListMapView(Context context)
	{
		super(context);
	}

	public void bind(BaseActivity activity, ListInfo data)
	{
		this.activity = activity;
		this.data = data;
		mapView = new MapView(activity);
		controller = mapView.getController();
		addView(mapView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		locationClient = new LocationClient(activity);
		locationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(locationOverlay);
		// data.results must hold at least one MapResult. The first one gives the marker, and an
		// empty list throws here.
		markerItem = markerOf((MapResult)data.results.get(0));
		locateButton = new View(activity);
		locateButton.setBackgroundResource(R.drawable.map_locate_off);
		locateButton.setOnClickListener(new LocateClickListener(this));
		// 48 dp converted to pixels, e.g. 96 px at density 2.
		int size = (int)(48 * getResources().getDisplayMetrics().density);
		LayoutParams lp = new LayoutParams(size, size);
		lp.addRule(ALIGN_PARENT_RIGHT);
		lp.addRule(ALIGN_PARENT_BOTTOM);
		addView(locateButton, lp);
		// Posted so that the remaining setup runs after bind returns.
		handler.post(new MapInitTask(this));
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// Stops the client only if it was started.
		if (locationClient != null && locationClient.isStarted()) locationClient.stop();
	}

	public static OverlayItem markerOf(MapResult r)
	{
		// Latitude and longitude strings are parsed, scaled by 1e6 and truncated to int, e.g.
		// "30.5" gives 30500000. Text that is not a number throws NumberFormatException.
		return new OverlayItem(new GeoPoint((int)(Double.parseDouble(r.place.position.latitude) * 1e6),
				(int)(Double.parseDouble(r.place.position.longitude) * 1e6)), r.place.name, r.place.address);
	}

	public static MapView mapView()
	{
		return mapView;
	}

	public static View popupView()
	{
		return popupView;
	}

	public static void setPopupView(View view)
	{
		popupView = view;
	}

	public static BaseActivity activityOf(CListMapView v)
	{
		return v.activity;
	}

	public static ListInfo dataOf(CListMapView v)
	{
		return v.data;
	}

	public static Handler handlerOf(CListMapView v)
	{
		return v.handler;
	}

	public static MapController controllerOf(CListMapView v)
	{
		return v.controller;
	}

	public static MapOverlay overlayOf(CListMapView v)
	{
		return v.overlay;
	}

	public static void setOverlay(CListMapView v, MapOverlay overlay)
	{
		v.overlay = overlay;
	}

	public static OverlayItem markerItemOf(CListMapView v)
	{
		return v.markerItem;
	}

	public static boolean isLocating(CListMapView v)
	{
		return v.locating;
	}

	public static void setLocating(CListMapView v, boolean locating)
	{
		v.locating = locating;
	}

	public static LocationClient locationClientOf(CListMapView v)
	{
		return v.locationClient;
	}

	public static MyLocationOverlay locationOverlayOf(CListMapView v)
	{
		return v.locationOverlay;
	}

	public static View locateButtonOf(CListMapView v)
	{
		return v.locateButton;
	}

	/** Registers the location listener and options once. */
	public static void prepareLocating(CListMapView v)
	{
		// The prepared flag keeps repeat calls from registering a second listener.
		if (v.prepared) return;
		v.prepared = true;
		v.locationClient.registerLocationListener(new MapLocationListener(v));
		LocationClientOption option = new LocationClientOption();
		// GPS is switched on in the options; every other option keeps its default.
		option.setOpenGps(true);
		v.locationClient.setLocOption(option);
	}
}
