package unnamed;

import android.os.Bundle;

import cn.ralvavio.client1260255.view.CListMapView;

public class MapStateRestorer {

    public MapStateRestorer (CListMapView paramCListMapView){
    	
    }

    public void restoreState (Bundle paramBundle)
    {
        CListMapView.mapView().onRestoreInstanceState(paramBundle);
    }
}
