/*
 * Turns an ActionItem into behaviour. runAction and its variants hand the item to dispatchAction,
 * which, based on fileCount and then type, starts a background load task, opens a local or
 * external activity, or starts a WeChat share. Type 4 instead shows a spinner and sends the item
 * from a worker thread. Dialogs raised off the main thread go through postMessage, which posts
 * them to the shared static handler. showActionChooser lists several items so the user can pick
 * one to run.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.ralvavio.client1260255.BaseActivity;
import cn.ralvavio.client1260255.ImageViewerActivity;
import cn.ralvavio.client1260255.MyApplication;
import cn.ralvavio.client1260255.PaylistActivity;
import cn.ralvavio.client1260255.R;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActionLauncher {
	/**
	 * Built with the no-argument constructor, so its posts run on the looper of the thread that
	 * first initialises this class; worker threads rely on that being the main thread to show
	 * dialogs.
	 */
	static Handler handler = new Handler();

	/**
	 * loadMsgFlag decides how the final intent is started: 0 calls startActivity and 1 calls
	 * startActivityForResult, so only flag 1 needs an Activity context. The same flag is passed to
	 * the load tasks as their launch mode.
	 */
	private static void dispatchAction(Context activity, ActionItem topic,
			String extraParam, int loadMsgFlag, InnerItem innerItem) {
		// A positive fileCount takes precedence over every type: the file task runs and the switch
		// is never reached.
		if (topic.fileCount > 0) {
			new ActionTaskWithFile(activity, topic, null, extraParam,
					loadMsgFlag, innerItem, null, null).execute();
			return;
		}
		Intent intent = null;
		Bundle bundle = null;
		// Marks intents that must carry the item's ids and the merged parameter string as extras.
		boolean appendParam = false;
		switch (topic.type) {
		case 1:
			new ActionDataLoadTask(activity, topic, null, extraParam,
					loadMsgFlag, innerItem, null, null).execute();
			break;
		case 2:
			new ActionTaskWithData(activity, topic, null, extraParam,
					loadMsgFlag, innerItem, null, null).execute();
			break;
		case 3:
			new ActionLoadTask(activity, topic, null, extraParam, 0, loadMsgFlag,
					innerItem, null, null).execute();
			break;
		case 10:
			appendParam = true;
			intent = new Intent(activity, BaseActivity.class);
			break;
		case 14:
			// launch the installed app with the given package, else fall back to BaseActivity
			String packageName = topic.actionParam.replace("&PackageID=", "");
			Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
			mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			AppUtils.log("CheckNewService", packageName);
			List<ResolveInfo> activities = activity.getPackageManager()
					.queryIntentActivities(mainIntent, 0);
			String className = "";
			// The first launcher activity whose package matches is used; when none matches,
			// className stays empty and the BaseActivity fallback applies.
			for (int i = 0; i < activities.size(); i++) {
				AppUtils.log("CheckNewService",
						activities.get(i).activityInfo.packageName);
				if (activities.get(i).activityInfo.packageName.equals(packageName)) {
					className = activities.get(i).activityInfo.name;
					break;
				}
			}
			if (className.equals("")) {
				appendParam = true;
				intent = new Intent(activity, BaseActivity.class);
			} else
				intent = new Intent().setClassName(packageName, className);
			break;
		case 15:
			appendParam = true;
			intent = new Intent(activity, PaylistActivity.class);
			bundle = new Bundle();
			bundle.putSerializable("ActionItem", topic);
			intent.putExtras(bundle);
			break;
		case 16:
			break;
		case 11:
			appendParam = true;
			intent = new Intent(activity, ImageViewerActivity.class);
			break;
		case 101:
			intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(topic.sourceId));
			break;
		case 100:
			intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + topic.sourceId));
			break;
		case 102:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(topic.sourceId));
			break;
		case 103:
			appendParam = true;
			intent = new Intent(activity, CaptureActivity.class);
			bundle = new Bundle();
			bundle.putSerializable("ActionItem", topic);
			intent.putExtras(bundle);
			break;
		case 104:
		case 105:
			// Only a non-null wxApi that reports the app as missing stops the share with a
			// message; when wxApi is null, the share task runs.
			if((MyApplication.wxApi != null)
					&& (!MyApplication.wxApi.isWXAppInstalled())) {
				postMessage((Activity) activity, activity
						.getString(R.string.nosuchactivity), null);
				return;
			}
			new WeChatShareTask(topic.shareContent, topic.sourceId, topic.shareDescription, topic.title,
					topic.type == 105).execute();
			break;
		}
		if (intent != null) {
			// InnerItem is attached to every launched intent, whether or not parameters are
			// appended.
			intent.putExtra("InnerItem", innerItem);
			if (appendParam) {
				// The copy carries actionParam plus extraParam, which leaves the caller's item
				// unchanged, while the plain ActionParam extra keeps the value without extraParam.
				// Example: "&a=1" and "&p=2" give "&a=1&p=2" in the ActionItem extra and "&a=1" in
				// ActionParam.
				ActionItem passedTopic = topic.copy();
				passedTopic.actionParam = topic.actionParam + extraParam;
				intent.putExtra("ActionItem", passedTopic);
				intent.putExtra("ZID", topic.zid);
				intent.putExtra("ActionID", topic.actionId);
				intent.putExtra("SourceID", topic.sourceId);
				intent.putExtra("ActionParam", topic.actionParam);
				if (!topic.keepHistory) {
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}
			} else
				intent.setFlags(10239);
			// Flag values other than 0 and 1 build the intent but start nothing.
			if(loadMsgFlag==0) {
				activity.startActivity(intent);
			} else if(loadMsgFlag==1) {
				((Activity) activity).startActivityForResult(intent,
						60234);
			}
		}
	}
	
	/**
	 * Runs with no extra parameters and no options, so every activity opened for a non-type-4 item
	 * is started for a result.
	 */
	public static int runAction(Activity activity, ActionItem topic,
			InnerItem innerItem) {
		return ActionLauncher.runActionWithDialog(activity, topic, "", null,
				innerItem);
	}

	/**
	 * Works from any Context because flag 0 uses startActivity. A type 4 item matches no case in
	 * dispatchAction, so nothing is started for it here.
	 */
	public static int runActionFromContext(Context activity, ActionItem topic,
			InnerItem innerItem) {
		ActionLauncher.dispatchAction(activity, topic,
				"", 0, innerItem);
		return 0;
	}

	public static int runActionWithDialog(Activity activity, ActionItem topic,
			String extraParam, ActionOption[] options,
			InnerItem innerItem) {
		ProgressDialog mProgressDialog = null;
		// For type 4, the spinner can be cancelled by the user, and ActionProgressThread dismisses
		// it when the request ends.
		if (topic.type != 4) {
			ActionLauncher.dispatchAction(activity, topic, extraParam, 1,
					innerItem);
		} else if (topic.type == 4) {
			mProgressDialog = new ProgressDialog(activity);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgressDialog.setMessage(activity
					.getString(R.string.dialog_message_loading));
			mProgressDialog.setCancelable(true);
			mProgressDialog.setCanceledOnTouchOutside(true);
			mProgressDialog.show();
			new ActionProgressThread(options, activity, topic, extraParam, innerItem, mProgressDialog).start();
		}
		return 0;
	}

	public static void showActionChooser(final Activity activity,
			ArrayList topicList, final InnerItem innerItem) {
		// setup an AlertDialog with ListView
		final CharSequence[] items = new CharSequence[topicList.size() + 1];
		for (int i = 0; i < topicList.size(); ++i) {
			final ActionItem topic = (ActionItem) topicList.get(i);
			items[i] = topic.title;
		}
		items[items.length - 1] = activity.getString(R.string.dialog_cancel);
		final DialogInterface.OnClickListener l = new ActionChooserListener(items, activity,
				topicList, innerItem);
		AlertDialog.Builder adb = new AlertDialog.Builder(activity);
		adb.setTitle(activity.getString(R.string.dialog_title_action_chooser));
		adb.setItems(items, l);
		// A failure to create or show the dialog is ignored, and no chooser appears.
		try {
			AlertDialog ad = adb.create();
			ad.show();
		} catch (Exception e) {
		}
	}

	public static void loadItemAsync(Activity activity, long zid) {
		new LoadItemTask(activity)
				.execute(Long.valueOf(zid));
	}

	public static void submitAsync(Activity activity, String cmd, String zidplus) {
		// The task receives its parameters in the order zidplus, then cmd.
		new SubmitTask(activity).execute(zidplus, cmd);
	}

	/**
	 * A null callback gives a plain info dialog, while a status with actions gives a chooser
	 * titled with the message.
	 */
	static void postMessage(Activity activity, String message,
			ActionCallback2 callback) {
		ActionLauncher.handler.post(new ActionPostRunnable(callback, activity,
				message));
	}

}
