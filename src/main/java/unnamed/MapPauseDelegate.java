/*
 * Pauses the map returned by the static CListMapView.mapView(), not the view given to the
 * constructor.
 */
package unnamed;

import cn.ralvavio.client1260255.view.CListMapView;

public class MapPauseDelegate {
	public MapPauseDelegate (CListMapView view)
	{
	}
	
	public void pause()
	{
		CListMapView.mapView().onPause();
	}
}
