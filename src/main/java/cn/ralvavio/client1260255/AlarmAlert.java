package cn.ralvavio.client1260255;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionLauncher;

/** Target of the new-content notification: opens the new item (or the home page) and closes. */
public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CheckAlarmReceiver.unreadCount = 0;
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(1);
		int zhuiId = getIntent().getIntExtra("ZhuiID", 0);
		if (zhuiId != 0)
			ActionLauncher.loadItemAsync(this, zhuiId);
		else
			startActivity(new Intent(this, main.class));
		finish();
	}
}
