/*
 * Click handler for the map view's locate button; it posts a LocateToggleTask through the view's
 * handler instead of toggling inside the click.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.view.CListMapView;

public final class LocateClickListener implements View.OnClickListener {

    final CListMapView view;
    
    public LocateClickListener(CListMapView view) {
        this.view = view;
    }
    
    @Override
    public final void onClick(View v) {
        CListMapView.handlerOf(this.view).post(new LocateToggleTask(this));
    }
}
