package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.MediaPlayerActivity;

public final class PlayerCloseListener implements View.OnClickListener {

    public PlayerCloseListener(MediaPlayerActivity mediaplayeractivity) {
        activity = mediaplayeractivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    private MediaPlayerActivity activity;
}
