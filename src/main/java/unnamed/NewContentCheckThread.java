package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.ralvavio.client1260255.AlarmAlert;
import cn.ralvavio.client1260255.CheckAlarmReceiver;
import unnamed.R;

public final class NewContentCheckThread extends Thread {
	public NewContentCheckThread(CheckAlarmReceiver checkalarmreceiver,
			Context context1) {
		super();
		owner = checkalarmreceiver;
		context = context1;
	}

	private Context context;
	private CheckAlarmReceiver owner;

	public final void run() {
		try {
			AppUtils.log("CheckNewService", "Checking new content...");
			int i = 0;
			SharedPreferences sharedpreferences = context.getSharedPreferences("cn.example.client_preferences", 0);
			boolean flag = sharedpreferences.getBoolean("vibrate", false);
			String ss = sharedpreferences.getString("lastID", "0");
			Context contextRef = this.context;
			StringBuilder stringbuilder = new StringBuilder();
			String s = stringbuilder
					.append(ApiConfig.getBaseUrl(contextRef, ""))
					.append("/content/NewCheck.")
					.append(ApiConfig.pageExt)
					.append("?ZID=0&LastID=")
					.append(ss)
					.append(ApiConfig.getCommonParams(contextRef))
					.toString();

			NewCheckResult checkResult = new NewCheckResult(HttpClientHelper.request(
					contextRef, s, 0, false, true));

			ContentNotice cn = new ContentNotice();
			cn.newContent = checkResult.content;
			cn.newLastId = checkResult.lastId.equals("") ? 0 : Long.parseLong(checkResult.lastId);
			cn.newContent = checkResult.content;
			cn.zhuiType = checkResult.zhuiType;
			cn.zhuiId = checkResult.zhuiId;

			AppUtils.log("CheckNewService", "OK,LastID:" + checkResult.lastId
					+ ",newCount:" + checkResult.newCount);
			if (checkResult.status.success) {
				if (!checkResult.lastId.equals("0")
						&& !checkResult.lastId.equals("")) {
					ss = checkResult.lastId;
					SharedPreferences.Editor editor = sharedpreferences.edit();
					editor.putString("lastID", ss);
					editor.commit();
				}
				i = checkResult.newCount;
				AppUtils.log("CheckNewService", "OK,LastID:" + ss + ",newCount:"
						+ i);
				if (i != 0) {
					CheckAlarmReceiver.unreadCount = CheckAlarmReceiver.unreadCount + i;
					String s1 = context.getString(R.string.newst);
					long l = System.currentTimeMillis();
					String s2 = (new StringBuilder())
							.append(context.getString(R.string.glz))
							.append(context.getString(R.string.newst))
							.append(context.getString(R.string.posted))
							.toString();
					String s3 = checkResult.content;
					Intent intent = new Intent(context,
							AlarmAlert.class);

					Bundle bundle = new Bundle();
					bundle.putInt("SCID", cn.scid);
					bundle.putInt("SoftID", cn.softId);

					bundle.putLong("NewLastID", cn.newLastId);

					bundle.putString("NewContent", cn.newContent);

					bundle.putInt("ZhuiType", cn.zhuiType);
					bundle.putInt("ZhuiID", cn.zhuiId);
					intent.putExtras(bundle);

					PendingIntent pendingintent = PendingIntent.getActivity(
							context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					Notification notification = new Notification(
							R.drawable.icon, s1, l);
					notification.defaults = 1 | notification.defaults;
					if (flag)
						notification.defaults = 2 | notification.defaults;
					notification.flags = 0x10 | notification.flags;
					notification.number = CheckAlarmReceiver.unreadCount;
					notification.setLatestEventInfo(context, s2, s3,
							pendingintent);
					AppUtils.log("CheckNewService", "Ready notify:" + i);
					owner.notificationManager.notify(1, notification);
				}
			}
		} catch (Exception exception) {
			AppUtils.log("CheckNewService", "error2:"
					+ exception.getMessage());
		}
	}

}
