package unnamed;

import android.view.View;

import cn.ralvavio.client1260255.BaseActivity;

public final class ActivityActionClickListener implements View.OnClickListener {
	private int actionId;
	private BaseActivity activity;

	public ActivityActionClickListener(BaseActivity paramActivity,
			int paramInt) {
		this.activity = paramActivity;
		this.actionId = paramInt;
	}

	public final void onClick(View paramView) {
		this.activity.performAction(this.actionId, true);
	}
}
