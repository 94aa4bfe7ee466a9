/*
 * Share sheet for one ActionItem, with five targets shown in a three-column grid and handled by
 * ShareItemClickListener. The title, image URL and item come from intent extras through the static
 * getters. The sharing flag, progress dialog and result are kept here through static setters, so
 * the click listener and later handlers can share them. The handler is created on the UI thread,
 * so work posted to it runs there.
 */
package cn.ralvavio.client1260255;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.DialogNoopListener;
import unnamed.ShareAdapter;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;
import unnamed.ShareResult;

/** The share targets: WeChat friends (1) and moments (2) need the app, the others go through the server. */
public class ShareActivity extends Activity {
	public Handler handler = new Handler();
	private List<ShareItem> shareItems = new ArrayList<ShareItem>();
	private ProgressDialog progressDialog;
	private boolean sharing;
	private ShareResult shareResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.addActivity(this);
		// Ids 1 to 5 follow grid order; with three columns the grid shows two rows, one of three
		// and one of two.
		shareItems.add(new ShareItem(this, android.R.drawable.sym_action_chat, getString(R.string.share_wx_session), 1));
		shareItems.add(new ShareItem(this, android.R.drawable.ic_menu_share, getString(R.string.share_wx_timeline), 2));
		shareItems.add(new ShareItem(this, android.R.drawable.ic_menu_send, getString(R.string.share_sina), 3));
		shareItems.add(new ShareItem(this, android.R.drawable.ic_menu_upload, getString(R.string.share_tencent), 4));
		shareItems.add(new ShareItem(this, android.R.drawable.ic_menu_gallery, getString(R.string.share_qzone), 5));
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(R.string.share_title);
		title.setTextSize(18);
		title.setPadding(20, 20, 20, 20);
		root.addView(title);
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(new ShareAdapter(this, this, shareItems));
		grid.setOnItemClickListener(new ShareItemClickListener(this));
		root.addView(grid);
		setContentView(root);
	}

	@Override
	protected void onDestroy() {
		MyApplication.removeActivity(this);
		super.onDestroy();
	}

	public static List<ShareItem> getShareItems(ShareActivity a) {
		return a.shareItems;
	}

	/**
	 * The dialog is built on the given context, which may differ from a; a is only passed to the
	 * OK listener.
	 */
	public static void showMessage(ShareActivity a, Context context, String message) {
		new AlertDialog.Builder(context).setTitle(R.string.title_info).setMessage(message)
				.setPositiveButton(R.string.button_ok, new DialogNoopListener(a)).show();
	}

	public static ProgressDialog getProgressDialog(ShareActivity a) {
		return a.progressDialog;
	}

	public static void setProgressDialog(ShareActivity a, ProgressDialog dialog) {
		a.progressDialog = dialog;
	}

	public static boolean isSharing(ShareActivity a) {
		return a.sharing;
	}

	public static void setSharing(ShareActivity a, boolean sharing) {
		a.sharing = sharing;
	}

	public static ActionItem getActionItem(ShareActivity a) {
		// Reads the extra again on each call, and returns null when the intent carries no
		// "ActionItem".
		return (ActionItem) a.getIntent().getSerializableExtra("ActionItem");
	}

	public static String getShareTitle(ShareActivity a) {
		return a.getIntent().getStringExtra("Title");
	}

	public static String getShareImageUrl(ShareActivity a) {
		return a.getIntent().getStringExtra("ImageURL");
	}

	public static String getShareDescription(ShareActivity a) {
		ActionItem item = getActionItem(a);
		// Returns "" instead of null when the item or its description is missing, so callers can
		// use the result directly.
		return item != null && item.shareDescription != null ? item.shareDescription : "";
	}

	public static ShareResult getShareResult(ShareActivity a) {
		return a.shareResult;
	}

	public static void setShareResult(ShareActivity a, ShareResult result) {
		a.shareResult = result;
	}

	public static Handler getHandler(ShareActivity a) {
		return a.handler;
	}
}
