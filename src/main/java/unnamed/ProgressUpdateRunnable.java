/*
 * Updates the time text and the seek bar from the player's current position while playback runs; a
 * paused player leaves both unchanged.
 */
package unnamed;

import cn.ralvavio.client1260255.MediaPlayerActivity;

final class ProgressUpdateRunnable implements Runnable {

    ProgressUpdateRunnable(ProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (MediaPlayerActivity.getPlayer(task.owner.activity).isPlaying()) {
            // The position is kept as a float so the ratio below is not integer division. For
            // example, 30000 ms of 120000 ms on a bar with max 1000 gives 0.25 × 1000 = progress
            // 250.
            float position = MediaPlayerActivity.getPlayer(task.owner.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getPlayer(task.owner.activity).getDuration();

            MediaPlayerActivity.getTimeView(task.owner.activity).setText(
                    MediaPlayerActivity.formatTime((int) position) + " / " +
                            MediaPlayerActivity.formatTime(duration));

            MediaPlayerActivity.getSeekBar(task.owner.activity).setProgress(
                    (int) ((position / (float) duration)
                            * MediaPlayerActivity.getSeekBar(task.owner.activity).getMax()));
        }
    }

    private ProgressTimerTask task;
}
