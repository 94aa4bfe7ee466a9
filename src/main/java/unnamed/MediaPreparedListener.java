/*
 * Runs once the media player is ready: it hides the loading view, shows the time view, sets the
 * title, starts playback and begins a progress refresh once per second.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralvavio.client1260255.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements android.media.MediaPlayer.OnPreparedListener {

    public MediaPreparedListener(MediaPlayerActivity mediaplayeractivity) {
        activity = mediaplayeractivity;
    }

    public final void onPrepared(MediaPlayer mediaplayer) {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleView(activity).setText("film");
        mediaplayer.start();
        // The first refresh comes one second after playback starts, then one every second; each
        // tick goes through ProgressTimerTask to the activity's handler.
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
    }

    final MediaPlayerActivity activity;
}
