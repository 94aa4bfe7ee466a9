package cn.ralvavio.client1260255;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.CheckNewBinder;

/** The "http" new-content check: a repeating alarm to CheckAlarmReceiver every "interval" minutes. */
public class CheckNewService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return new CheckNewBinder(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		long interval = 60000L * Long.parseLong(getSharedPreferences("cn.example.client_preferences", MODE_PRIVATE).getString("interval", "30"));
		((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + interval, interval, alarmIntent());
		return START_STICKY;
	}

	private PendingIntent alarmIntent() {
		return PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	@Override
	public void onDestroy() {
		((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(alarmIntent());
		super.onDestroy();
	}
}
