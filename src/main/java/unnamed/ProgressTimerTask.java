/*
 * Each scheduler tick posts a ProgressUpdateRunnable to the activity's handler, so the progress
 * views are updated on the handler's thread rather than the scheduler's.
 */
package unnamed;

import cn.ralvavio.client1260255.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
    ProgressTimerTask(MediaPreparedListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MediaPlayerActivity.getHandler(owner.activity).post(new ProgressUpdateRunnable(this));
    }
    final MediaPreparedListener owner;
}
