package cn.ralvavio.client1260255;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import unnamed.NewContentCheckThread;

/** Runs the new-content check when the alarm fires, but only between "starttime" and "endtime". */
public class CheckAlarmReceiver extends BroadcastReceiver {
	public static int unreadCount;
	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = context.getSharedPreferences("cn.example.client_preferences", Context.MODE_PRIVATE);
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int start = Integer.parseInt(prefs.getString("starttime", "0"));
		int end = Integer.parseInt(prefs.getString("endtime", "24"));
		if (start <= end ? (hour < start || hour >= end) : (hour < start && hour >= end))
			return;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		new NewContentCheckThread(this, context).start();
	}
}
