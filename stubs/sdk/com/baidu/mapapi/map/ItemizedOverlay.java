// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.ItemizedOverlay: keeps its markers; the
// MapView stand-in lists them as rows and calls onTap for a tapped row.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay
{
	private ArrayList<Item> items = new ArrayList<Item>();
	protected Drawable marker;
	protected MapView mapView;

	public ItemizedOverlay(Drawable marker, MapView mapView)
	{
		this.marker = marker;
		this.mapView = mapView;
	}

	public void addItem(Item item)
	{
		items.add(item);
	}

	public Item getItem(int index)
	{
		return items.get(index);
	}

	public int size()
	{
		return items.size();
	}

	protected boolean onTap(int index)
	{
		return false;
	}
}
