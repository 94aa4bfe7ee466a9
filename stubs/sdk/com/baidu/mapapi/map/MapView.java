// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView. There are no tiles: refresh()
// lays the markers out plainly, one text row each ("title — snippet (lat, lon)"), plus the centre
// and zoom and the user's location. Tapping a marker row calls its overlay's onTap(index).
// Children added with MapView.LayoutParams (popups) are shown as ordinary children.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends LinearLayout
{
	private List<Overlay> overlays = new ArrayList<Overlay>();
	private MapController controller = new MapController(this);
	private LinearLayout rows;

	public MapView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
		rows = new LinearLayout(context);
		rows.setOrientation(VERTICAL);
		addView(rows);
	}

	public MapController getController()
	{
		return controller;
	}

	public List<Overlay> getOverlays()
	{
		return overlays;
	}

	/**
	 * The flag is ignored here; the SDK's map view shows or hides its on-map zoom buttons with it.
	 */
	public void setBuiltInZoomControls(boolean on)
	{
	}

	public void refresh()
	{
		rows.removeAllViews();
		for (Overlay o : overlays)
		{
			if (o instanceof ItemizedOverlay)
			{
				final ItemizedOverlay<?> overlay = (ItemizedOverlay<?>)o;
				for (int i = 0; i < overlay.size(); i++)
				{
					OverlayItem item = overlay.getItem(i);
					final int index = i;
					addRow(item.getTitle() + " — " + item.getSnippet() + " " + item.getPoint()).setOnClickListener(v -> overlay.onTap(index));
				}
			}
			else if (o instanceof MyLocationOverlay && ((MyLocationOverlay)o).getMyLocation() != null)
			{
				LocationData d = ((MyLocationOverlay)o).getMyLocation();
				addRow("我的位置 (" + d.latitude + ", " + d.longitude + ")");
			}
		}
		if (controller.center != null) addRow("中心 " + controller.center + " 缩放 " + controller.zoom);
	}

	private TextView addRow(String text)
	{
		TextView row = new TextView(getContext());
		row.setText(text);
		row.setPadding(12, 12, 12, 12);
		rows.addView(row);
		return row;
	}

	/**
	 * These lifecycle calls do nothing here, while the SDK's map view pauses, resumes and frees
	 * its map rendering through them.
	 */
	public void onPause()
	{
	}

	public void onResume()
	{
	}

	public void onDestroy()
	{
	}

	public void onSaveInstanceState(Bundle state)
	{
		state.putFloat("zoom", controller.zoom);
		if (controller.center != null)
		{
			state.putInt("lat", controller.center.getLatitudeE6());
			state.putInt("lon", controller.center.getLongitudeE6());
		}
	}

	public void onRestoreInstanceState(Bundle state)
	{
		controller.zoom = state.getFloat("zoom", controller.zoom);
		if (state.containsKey("lat")) controller.center = new GeoPoint(state.getInt("lat"), state.getInt("lon"));
		refresh();
	}

	public static class LayoutParams extends ViewGroup.LayoutParams
	{
		public GeoPoint point;
		public int align;

		public LayoutParams(int width, int height, GeoPoint point, int align)
		{
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}
}
