package unnamed;

import cn.ralvavio.client1260255.MapCardActivity;

public final class MapCardTask implements Runnable {

    public MapCardTask(MapCardActivity mapcardactivity) {

        activity = mapcardactivity;
    }

    public final void run() {
        String imageUrl = AppUtils.getImageUrl(activity, MapCardActivity.getCardInfo(activity).logoUrl, MapCardActivity.getLogoWidth(activity), MapCardActivity.getLogoHeight(activity));
        activity.imageLoader.loadImage(activity, imageUrl, MapCardActivity.getLogoView(activity), activity.defaultImage, 0, 0, null, 0);
        MapCardActivity.getNameView(activity).setText(MapCardActivity.getCardInfo(activity).name);
        MapCardActivity.getInfoView(activity).setText(MapCardActivity.getCardInfo(activity).info);
        MapCardActivity.getDetailView(activity).setText(MapCardActivity.getCardInfo(activity).detail);
        MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCardInfo(activity).phone);
        MapCardActivity.getCallButton(activity).setOnClickListener(new DialClickListener(this));
        activity.setHeaderTitle(MapCardActivity.getCardInfo(activity).name, null);
    }

    final MapCardActivity activity;
}
