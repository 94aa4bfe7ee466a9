package cn.ralvavio.client1260255;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Stack;

import cn.ralvavio.client1260255.component.ImgTxtButton;
import unnamed.HistoryEntry;
import unnamed.HtmlBackButtonListener;
import unnamed.HtmlBackClickListener;
import unnamed.HtmlCancelListener;
import unnamed.HtmlChromeClient;
import unnamed.HtmlDownloadListener;
import unnamed.HtmlDragTouchListener;
import unnamed.HtmlExitListener;
import unnamed.HtmlForwardClickListener;
import unnamed.HtmlModeHelper;
import unnamed.HtmlModeTouchListener;
import unnamed.HtmlReloadClickListener;
import unnamed.HtmlToolbarHideListener;
import unnamed.HtmlToolbarTouchListener;
import unnamed.HtmlWebViewClient;

/** Whole-site browser used as the root screen in HTML mode. */
public class HtmlModeActivity extends Activity {
	public static class PageConfig {
		public boolean fullScreen;
		public boolean fixedTitle;
	}

	public WebView webView;
	public Handler handler = new Handler();
	public Stack<HistoryEntry> history = new Stack<HistoryEntry>();
	public PageConfig pageConfig = new PageConfig();
	public String pageTitle;
	private HtmlModeHelper helper = new HtmlModeHelper(this);
	private View root;
	private View titleBar;
	private TextView titleText;
	private View toolbar;
	private View showBarsButton;
	private View floatBackButton;
	private View floatMenuButton;
	private int lastTouchY;
	private boolean moved;
	private boolean touching;
	private ValueCallback<Uri> uploadCallback;

	public static View getTitleBar(HtmlModeActivity a) {
		return a.titleBar;
	}

	public static View getToolbar(HtmlModeActivity a) {
		return a.toolbar;
	}

	public static View getShowBarsButton(HtmlModeActivity a) {
		return a.showBarsButton;
	}

	public static View getFloatBackButton(HtmlModeActivity a) {
		return a.floatBackButton;
	}

	public static View getFloatMenuButton(HtmlModeActivity a) {
		return a.floatMenuButton;
	}

	public static int getMaxBottom(HtmlModeActivity a) {
		return a.root.getHeight();
	}

	public static int getLastTouchY(HtmlModeActivity a) {
		return a.lastTouchY;
	}

	public static void setLastTouchY(HtmlModeActivity a, int y) {
		a.lastTouchY = y;
	}

	public static boolean isMoved(HtmlModeActivity a) {
		return a.moved;
	}

	public static void setMoved(HtmlModeActivity a, boolean moved) {
		a.moved = moved;
	}

	public static boolean isTouching(HtmlModeActivity a) {
		return a.touching;
	}

	public static void setTouching(HtmlModeActivity a, boolean touching) {
		a.touching = touching;
	}

	public static ValueCallback<Uri> getUploadCallback(HtmlModeActivity a) {
		return a.uploadCallback;
	}

	public static void setUploadCallback(HtmlModeActivity a, ValueCallback<Uri> callback) {
		a.uploadCallback = callback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.addActivity(this);
		pageConfig.fullScreen = getResources().getBoolean(R.bool.html_full_screen);
		pageConfig.fixedTitle = getResources().getBoolean(R.bool.html_fixed_title);
		float dp = getResources().getDisplayMetrics().density;
		int h = (int) (44 * dp);
		FrameLayout frame = new FrameLayout(this);
		root = frame;
		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		LinearLayout title = new LinearLayout(this);
		title.setGravity(Gravity.CENTER_VERTICAL);
		title.setBackgroundColor(0xFF3A7BD5);
		title.addView(button(R.string.header_back, new HtmlBackClickListener(this)), new LinearLayout.LayoutParams(-2, h));
		titleText = new TextView(this);
		titleText.setTextColor(Color.WHITE);
		titleText.setTextSize(18);
		titleText.setSingleLine(true);
		titleText.setText(R.string.html_default_title);
		title.addView(titleText, new LinearLayout.LayoutParams(0, -2, 1));
		titleBar = title;
		column.addView(title, new LinearLayout.LayoutParams(-1, -2));
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebViewClient(new HtmlWebViewClient(this));
		webView.setWebChromeClient(new HtmlChromeClient(this, null));
		webView.setDownloadListener(new HtmlDownloadListener(this));
		webView.setOnTouchListener(new HtmlModeTouchListener(this));
		column.addView(webView, new LinearLayout.LayoutParams(-1, 0, 1));
		LinearLayout tools = new LinearLayout(this);
		tools.setBackgroundColor(0xFF3A7BD5);
		tools.addView(button(R.string.html_back, new HtmlBackButtonListener(this)), new LinearLayout.LayoutParams(0, h, 1));
		tools.addView(button(R.string.html_forward, new HtmlForwardClickListener(this)), new LinearLayout.LayoutParams(0, h, 1));
		tools.addView(button(R.string.html_reload, new HtmlReloadClickListener(this)), new LinearLayout.LayoutParams(0, h, 1));
		tools.addView(button(R.string.html_hide_toolbar, new HtmlToolbarHideListener(this)), new LinearLayout.LayoutParams(0, h, 1));
		toolbar = tools;
		column.addView(tools, new LinearLayout.LayoutParams(-1, -2));
		frame.addView(column, new FrameLayout.LayoutParams(-1, -1));
		floatBackButton = floating(frame, R.string.header_back, Gravity.BOTTOM | Gravity.LEFT, h);
		floatBackButton.setOnTouchListener(new HtmlDragTouchListener(this));
		floatMenuButton = floating(frame, R.string.header_menu, Gravity.BOTTOM | Gravity.RIGHT, h);
		floatMenuButton.setOnTouchListener(new HtmlToolbarTouchListener(this));
		showBarsButton = floating(frame, R.string.html_show_bars, Gravity.TOP | Gravity.RIGHT, h);
		showBarsButton.setOnTouchListener(new HtmlModeTouchListener(this));
		setContentView(frame);
		if (pageConfig.fullScreen) {
			titleBar.setVisibility(View.GONE);
			toolbar.setVisibility(View.GONE);
			showBarsButton.setVisibility(View.VISIBLE);
		}
		webView.loadUrl(getString(R.string.html_start_url));
	}

	private View button(int text, View.OnClickListener listener) {
		ImgTxtButton b = new ImgTxtButton(this);
		b.setText(getString(text));
		b.setOnClickListener(listener);
		return b;
	}

	private View floating(FrameLayout frame, int text, int gravity, int size) {
		TextView v = new TextView(this);
		v.setText(text);
		v.setGravity(Gravity.CENTER);
		v.setTextColor(Color.WHITE);
		v.setBackgroundColor(0xAA000000);
		v.setClickable(true);
		v.setVisibility(View.GONE);
		frame.addView(v, new FrameLayout.LayoutParams(size * 3 / 2, size, gravity));
		return v;
	}

	public void hideToolbar() {
		toolbar.setVisibility(View.GONE);
		floatBackButton.setVisibility(View.VISIBLE);
		floatMenuButton.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		if (titleText != null)
			titleText.setText(title);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && uploadCallback != null) {
			uploadCallback.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
			uploadCallback = null;
		}
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
			return;
		}
		new AlertDialog.Builder(this).setIcon(R.drawable.dialog_icon).setTitle(R.string.title_info)
				.setMessage(R.string.exit_confirm).setPositiveButton(R.string.button_ok, new HtmlExitListener(this))
				.setNegativeButton(R.string.button_cancel, new HtmlCancelListener(this)).show();
	}

	@Override
	protected void onDestroy() {
		MyApplication.removeActivity(this);
		super.onDestroy();
	}
}
