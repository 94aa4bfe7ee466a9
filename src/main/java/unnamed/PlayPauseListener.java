/*
 * Toggles playback on each tap. A playing player is paused and the button shows the player_star
 * image; otherwise playback starts and the button shows the pause image, so the image reflects the
 * next action.
 */
package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.MediaPlayerActivity;
import cn.ralvavio.client1260255.R;

public final class PlayPauseListener implements View.OnClickListener {

    public PlayPauseListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.player_star);
            MediaPlayerActivity.getPlayer(activity).pause();
        } else {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.player_pause);
            MediaPlayerActivity.getPlayer(activity).start();
        }
    }

    private MediaPlayerActivity activity;
}
