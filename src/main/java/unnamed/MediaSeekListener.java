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

    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        if (flag) {
            MediaPlayerActivity.getPlayer(activity).seekTo((int) (((1.0D * (double) i) / (double) seekbar.getMax()) * (double) MediaPlayerActivity.getPlayer(activity).getDuration()));
            seekbar.setProgress(i);
        }
    }

    private MediaPlayerActivity activity;
}
