/*
 * Inflates the map card layout, hands each child view to the activity through its static setters,
 * and then asks the activity to load the card. MapCardTask later reads these views back through
 * the matching getters, so all six must be set first.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralvavio.client1260255.MapCardActivity;
import cn.ralvavio.client1260255.R;

public final class MapCardView extends LinearLayout {

    public MapCardView(MapCardActivity mapcardactivity, Context context) {
        super(context);
        inflate(context, R.layout.mapcard, this);
        MapCardActivity.setLogoView(mapcardactivity, (ImageView) findViewById(R.id.productLogo));
        MapCardActivity.setAddressView(mapcardactivity, (TextView) findViewById(R.id.address));
        MapCardActivity.setCompInfoView(mapcardactivity, (TextView) findViewById(R.id.compinfo));
        MapCardActivity.setRateTimeView(mapcardactivity, (TextView) findViewById(R.id.compratetime));
        MapCardActivity.setLinkmanView(mapcardactivity, (TextView) findViewById(R.id.complinkman));
        MapCardActivity.setCallButton(mapcardactivity, (RelativeLayout) findViewById(R.id.callNamber));
        // Called last so that every view reference is in place before loading starts.
        MapCardActivity.loadCard(mapcardactivity);
    }
}
