/*
 * Opens the phone dialer filled in with the card's phone number when the call button of a map card
 * is tapped.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralvavio.client1260255.MapCardActivity;

final class DialClickListener implements View.OnClickListener {

    DialClickListener(MapCardTask mapCardTask) {
        task = mapCardTask;
    }

    public final void onClick(View view) {
        // Builds a tel: URI from the phone field of the card held by the task's activity; the DIAL
        // action only fills in the number, and the user still places the call.
        Uri uri = Uri.parse((new StringBuilder("tel:")).append(MapCardActivity.getCardInfo(task.activity).phone).toString());
        Intent intent = new Intent("android.intent.action.DIAL", uri);
        task.activity.startActivity(intent);
    }

    private MapCardTask task;
}
