/*
 * Flips the map view's locating flag and brings the location client, compass and locate button
 * background in line with the new state.
 */
package unnamed;

import cn.ralvavio.client1260255.view.CListMapView;

/**
 * 定位功能开关
 * @file unnamed/LocateToggleTask.java
 */

final class LocateToggleTask implements Runnable {

    private LocateClickListener parent;
    
    LocateToggleTask(LocateClickListener locateClickListener) {
        this.parent = locateClickListener;
    }
    
    @Override
    public final void run() {
        // The flag is flipped first, so the branch below reads the new state: a view that was not
        // locating now starts.
        CListMapView.setLocating(this.parent.view, !CListMapView.isLocating(this.parent.view));
            
        if (CListMapView.isLocating(this.parent.view)) {
            // The isStarted checks keep start and stop from being called when the client is
            // already in that state.
            if (!CListMapView.locationClientOf(this.parent.view).isStarted()) {
                CListMapView.locationClientOf(this.parent.view).start();
            }
                    
            // Preparation happens before the location request is sent.
            CListMapView.prepareLocating(this.parent.view);
            CListMapView.locationClientOf(this.parent.view).requestLocation();
            CListMapView.locationOverlayOf(this.parent.view).enableCompass();
            // The button background is swapped between two drawables to show which state is
            // active.
            CListMapView.locateButtonOf(this.parent.view).setBackgroundResource(2130837642);
        } else {
            if (CListMapView.locationClientOf(this.parent.view).isStarted()) {
                CListMapView.locationClientOf(this.parent.view).stop();
            }
                    
            CListMapView.locationOverlayOf(this.parent.view).disableCompass();
            CListMapView.locateButtonOf(this.parent.view).setBackgroundResource(2130837641);
        }
    }
}
