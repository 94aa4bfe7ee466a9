/*
 * Seeks the player when the user drags the seek bar; the fromUser check ignores changes made in
 * code, such as those from the progress refresh.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralvavio.client1260255.MediaPlayerActivity;

public final class MediaSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    public MediaSeekListener(MediaPlayerActivity mediaplayeractivity) {
        activity = mediaplayeractivity;
    }

    public final void onStartTrackingTouch(SeekBar seekbar) {
    }

    public final void onStopTrackingTouch(SeekBar seekbar) {
    }

    public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        if (fromUser) {
            // Maps the bar position to milliseconds. For example, progress 25 on a bar with max
            // 100 and a duration of 200000 ms seeks to 0.25 × 200000 = 50000 ms.
            MediaPlayerActivity.getPlayer(activity).seekTo((int) (((1.0D * progress) / seekbar.getMax()) * MediaPlayerActivity.getPlayer(activity).getDuration()));
            seekbar.setProgress(progress);
        }
    }

    private MediaPlayerActivity activity;
}
