/*
 * Runs one new-content check on its own thread for a CheckAlarmReceiver. It sends the last seen id
 * from preferences to the server, saves the id the server returns, and when the reported count is
 * nonzero it posts a notification through the receiver's notification manager. The unread total
 * lives in the static CheckAlarmReceiver.unreadCount, so it grows across checks. Every failure,
 * network or parsing, lands in the catch block and is only logged.
 */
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
	public NewContentCheckThread(CheckAlarmReceiver receiver,
			Context context) {
		super();
		owner = receiver;
		this.context = context;
	}

	private Context context;
	private CheckAlarmReceiver owner;

	public final void run() {
		try {
			AppUtils.log("CheckNewService", "Checking new content...");
			int newCount = 0;
			SharedPreferences sharedpreferences = context.getSharedPreferences("cn.example.client_preferences", Context.MODE_PRIVATE);
			boolean vibrate = sharedpreferences.getBoolean("vibrate", false);
			// With no saved id, "0" is sent as LastID.
			String lastId = sharedpreferences.getString("lastID", "0");
			StringBuilder stringbuilder = new StringBuilder();
			String url = stringbuilder
					.append(ApiConfig.getBaseUrl(context, ""))
					.append("/content/NewCheck.")
					.append(ApiConfig.pageExt)
					.append("?ZID=0&LastID=")
					.append(lastId)
					.append(ApiConfig.getCommonParams(context))
					.toString();

			NewCheckResult checkResult = new NewCheckResult(HttpClientHelper.request(
					context, url, 0, false, true));

			ContentNotice cn = new ContentNotice();
			cn.newContent = checkResult.content;
			// An empty id becomes 0; any other value that is not a number throws here and ends the
			// check in the catch block.
			cn.newLastId = checkResult.lastId.equals("") ? 0 : Long.parseLong(checkResult.lastId);
			cn.newContent = checkResult.content;
			cn.zhuiType = checkResult.zhuiType;
			cn.zhuiId = checkResult.zhuiId;

			AppUtils.log("CheckNewService", "OK,LastID:" + checkResult.lastId
					+ ",newCount:" + checkResult.newCount);
			if (checkResult.status.success) {
				// A "0" or empty reply id is not saved, so the stored position never falls back to
				// the start.
				if (!checkResult.lastId.equals("0")
						&& !checkResult.lastId.equals("")) {
					lastId = checkResult.lastId;
					SharedPreferences.Editor editor = sharedpreferences.edit();
					editor.putString("lastID", lastId);
					editor.commit();
				}
				newCount = checkResult.newCount;
				AppUtils.log("CheckNewService", "OK,LastID:" + lastId + ",newCount:"
						+ newCount);
				if (newCount != 0) {
					// The count accumulates: with 2 unread already and 3 new, unreadCount becomes
					// 5, and that total is shown as the notification number.
					CheckAlarmReceiver.unreadCount = CheckAlarmReceiver.unreadCount + newCount;
					String tickerText = context.getString(R.string.newst);
					long when = System.currentTimeMillis();
					String contentTitle = (new StringBuilder())
							.append(context.getString(R.string.glz))
							.append(context.getString(R.string.newst))
							.append(context.getString(R.string.posted))
							.toString();
					String contentText = checkResult.content;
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

					// FLAG_UPDATE_CURRENT with request code 0 replaces the extras of any earlier
					// pending intent, so a tap always opens AlarmAlert with the latest bundle.
					PendingIntent pendingintent = PendingIntent.getActivity(
							context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					Notification notification = new Notification(
							R.drawable.icon, tickerText, when);
					// Sound is always added; vibration only when the vibrate preference is on.
					notification.defaults = Notification.DEFAULT_SOUND | notification.defaults;
					if (vibrate)
						notification.defaults = Notification.DEFAULT_VIBRATE | notification.defaults;
					// Auto-cancel removes the notification once the user taps it.
					notification.flags = Notification.FLAG_AUTO_CANCEL | notification.flags;
					notification.number = CheckAlarmReceiver.unreadCount;
					notification.setLatestEventInfo(context, contentTitle, contentText,
							pendingintent);
					AppUtils.log("CheckNewService", "Ready notify:" + newCount);
					// Id 1 is fixed, so each new notification replaces the previous one rather
					// than stacking.
					owner.notificationManager.notify(1, notification);
				}
			}
		} catch (Exception exception) {
			AppUtils.log("CheckNewService", "error2:"
					+ exception.getMessage());
		}
	}

}
