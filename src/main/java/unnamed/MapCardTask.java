/*
 * Fills a map card screen from the activity's card info. It loads the logo scaled to the logo
 * view's width and height, sets the name, info, detail and phone texts, wires the call button to
 * DialClickListener and uses the name as the header title. It reads views that MapCardView stored
 * in the activity, so it must run after those setters.
 */
package unnamed;

import cn.ralvavio.client1260255.MapCardActivity;

public final class MapCardTask implements Runnable {

    public MapCardTask(MapCardActivity activity) {

        this.activity = activity;
    }

    public final void run() {
        String imageUrl = AppUtils.getImageUrl(activity, MapCardActivity.getCardInfo(activity).logoUrl, MapCardActivity.getLogoWidth(activity), MapCardActivity.getLogoHeight(activity));
        activity.imageLoader.loadImage(activity, imageUrl, MapCardActivity.getLogoView(activity), activity.placeholder, 0, 0, null, 0);
        // The card name goes into the view stored as the address view; no separate address field
        // is read.
        MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCardInfo(activity).name);
        MapCardActivity.getCompInfoView(activity).setText(MapCardActivity.getCardInfo(activity).info);
        MapCardActivity.getRateTimeView(activity).setText(MapCardActivity.getCardInfo(activity).detail);
        MapCardActivity.getLinkmanView(activity).setText(MapCardActivity.getCardInfo(activity).phone);
        MapCardActivity.getCallButton(activity).setOnClickListener(new DialClickListener(this));
        activity.setHeaderTitle(MapCardActivity.getCardInfo(activity).name, null);
    }

    final MapCardActivity activity;
}
