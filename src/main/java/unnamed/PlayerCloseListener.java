/*
 * Closes the player screen on tap by finishing the activity; it does not itself stop the player or
 * the progress scheduler.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.MediaPlayerActivity;

public final class PlayerCloseListener implements View.OnClickListener {

    public PlayerCloseListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    private MediaPlayerActivity activity;
}
