/*
 * Restores saved state into the map returned by the static CListMapView.mapView(); the
 * constructor's view is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.ralvavio.client1260255.view.CListMapView;

public class MapStateRestorer {

    public MapStateRestorer (CListMapView view){
    	
    }

    public void restoreState (Bundle state)
    {
        CListMapView.mapView().onRestoreInstanceState(state);
    }
}
