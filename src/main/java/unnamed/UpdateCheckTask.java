/*
 * Checks for an app update and reports back through the option activity's handler. It requests the
 * update page, parses the reply into UpdateInfo, and posts one of three runnables. On success it
 * posts the formatted notice with the download URL, on a failed result it posts the parsed info,
 * and if anything throws it posts the exception. The request runs on whatever thread runs this
 * task; only the posted runnables go through the handler.
 */
package unnamed;

import cn.ralvavio.client1260255.OptionListActivity;

final class UpdateCheckTask implements Runnable {
	final MenuItemClickListenerThree owner;

	UpdateCheckTask(MenuItemClickListenerThree owner) {
		this.owner = owner;
	}

	public final void run() {
		try {
			OptionListActivity localOptionListActivity = this.owner.adapter.activity;
			// The URL is the base URL, then the fixed "/utility/Update." path with the configured
			// page extension, then "?" and the common query parameters.
			String str1 = ApiConfig.getBaseUrl(localOptionListActivity, "") + "/utility/Update."
					+ ApiConfig.pageExt + "?" + ApiConfig.getCommonParams(localOptionListActivity);
			UpdateInfo localUpdateInfo = new UpdateInfo(HttpClientHelper.request(localOptionListActivity, str1, 0, true, true));
			if (localUpdateInfo.result.success) {
				OptionListActivity localOptionListActivity2 = this.owner.adapter.activity;
				// Builds three "label：value" lines joined by newlines, using a full-width colon;
				// the second and third values are the reported version and notes.
				String str2 = localOptionListActivity2.getString(2131165274) + "：" + localOptionListActivity2.getString(2131165499) + "\n"
						+ localOptionListActivity2.getString(2131165281) + "：" + localUpdateInfo.version + "\n"
						+ localOptionListActivity2.getString(2131165282) + "：" + localUpdateInfo.notes;
				String str3 = localUpdateInfo.downloadUrl;
				localOptionListActivity2.handler.post(new UpdateResultPostRunnable(this, str2, str3));
			} else {
				this.owner.adapter.activity.handler.post(new UpdateErrorPostRunnable(this, localUpdateInfo));
			}
		} catch (Exception localException) {
			OptionListActivity localOptionListActivity3 = this.owner.adapter.activity;
			UpdateExceptionPostRunnable localUpdateExceptionNoticeProc = new UpdateExceptionPostRunnable(this, localException);
			localOptionListActivity3.handler.post(localUpdateExceptionNoticeProc);
		}
	}
}
