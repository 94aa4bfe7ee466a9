/*
 * Shows a web page in a JavaScript-enabled WebView under a navigation bar made of a back icon, a
 * title and a forward icon, with a loading text between the bar and the page. bind takes the start
 * URL from the action's sourceId and attaches the view's client, chrome client, download and touch
 * listeners and click handlers. It also registers file-chooser and resume callbacks on the
 * activity, and only then loads the URL. Helpers reach the widgets, the back stack and the file
 * callback through the static accessors.
 */
package cn.ralvavio.client1260255.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Stack;

import cn.ralvavio.client1260255.BaseActivity;
import cn.ralvavio.client1260255.R;
import unnamed.ActionItem;
import unnamed.BackClickListener;
import unnamed.FileChooserResultListener;
import unnamed.ForwardClickListener;
import unnamed.HistoryEntry;
import unnamed.InnerWebChromeClient;
import unnamed.InnerWebViewClient;
import unnamed.InnerWebViewDownloadListener;
import unnamed.InnerWebViewHolder;
import unnamed.InnerWebViewTouchListener;
import unnamed.ReloadCallbackListener;

/** Embedded web page with a navigation bar: back, title and forward. */
public class InnerWebView extends LinearLayout {
	/**
	 * Public touch coordinates, read and written directly rather than through accessors.
	 */
	public float startX;
	public float currentX;
	private BaseActivity activity;
	/**
	 * Created with no looper argument, so it posts to the thread that constructed the view.
	 */
	private Handler handler = new Handler();
	private String currentUrl;
	private WebView webView;
	private FrameLayout webContainer;
	private TextView loadingView;
	private LinearLayout navBar;
	private ImageView backIcon;
	private ImageView forwardIcon;
	private TextView titleText;
	private Stack<HistoryEntry> backStack = new Stack<HistoryEntry>();
	private ValueCallback fileCallback;

	public InnerWebView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		navBar = new LinearLayout(context);
		navBar.setGravity(android.view.Gravity.CENTER_VERTICAL);
		backIcon = new ImageView(context);
		// The back arrow starts with its disabled image and the forward arrow with its enabled
		// one.
		backIcon.setImageResource(R.drawable.arrow_left_disable);
		titleText = new TextView(context);
		titleText.setGravity(android.view.Gravity.CENTER);
		forwardIcon = new ImageView(context);
		forwardIcon.setImageResource(R.drawable.arrow_right);
		navBar.addView(backIcon);
		// Width 0 with weight 1 lets the title take all the width left between the two icons.
		navBar.addView(titleText, new LayoutParams(0, -2, 1));
		navBar.addView(forwardIcon);
		addView(navBar, new LayoutParams(-1, -2));
		loadingView = new TextView(context);
		loadingView.setText(R.string.loading);
		addView(loadingView, new LayoutParams(-1, -2));
		webContainer = new FrameLayout(context);
		webView = new WebView(context);
		webView.getSettings().setJavaScriptEnabled(true);
		webContainer.addView(webView, new FrameLayout.LayoutParams(-1, -1));
		// Height 0 with weight 1 makes the web container fill the height left below the bar and
		// the loading text.
		addView(webContainer, new LayoutParams(-1, 0, 1));
	}

	public final void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.currentUrl = item.sourceId;
		webView.setWebViewClient(new InnerWebViewClient(this));
		webView.setWebChromeClient(new InnerWebChromeClient(this));
		webView.setDownloadListener(new InnerWebViewDownloadListener(this));
		webView.setOnTouchListener(new InnerWebViewTouchListener(this, item));
		backIcon.setOnClickListener(new BackClickListener(this));
		forwardIcon.setOnClickListener(new ForwardClickListener(this));
		activity.setActivityResultCallback(new FileChooserResultListener(this));
		activity.setResumeListener(new ReloadCallbackListener(this));
		new InnerWebViewHolder(this);
		// The load comes last, so every client and listener is attached before the first page
		// starts.
		webView.loadUrl(currentUrl);
	}

	public static BaseActivity getActivity(InnerWebView v) { return v.activity; }
	public static WebView getWebView(InnerWebView v) { return v.webView; }
	public static ImageView getBackIcon(InnerWebView v) { return v.backIcon; }
	public static Stack<HistoryEntry> getBackStack(InnerWebView v) { return v.backStack; }
	public static String getCurrentUrl(InnerWebView v) { return v.currentUrl; }
	/**
	 * Sets the title text directly, so it must be called on the UI thread.
	 */
	public static void setTitleText(InnerWebView v, String title) { v.titleText.setText(title); }
	public static Handler getHandler(InnerWebView v) { return v.handler; }
	public static ValueCallback getFileCallback(InnerWebView v) { return v.fileCallback; }
	public static void setFileCallback(InnerWebView v, ValueCallback callback) { v.fileCallback = callback; }
	public static View getLoadingView(InnerWebView v) { return v.loadingView; }
	public static View getWebContainer(InnerWebView v) { return v.webContainer; }
	public static View getNavBar(InnerWebView v) { return v.navBar; }
}
