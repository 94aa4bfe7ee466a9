/*
 * Shows a content page as HTML in a JavaScript-enabled WebView, with a bottom bar holding a
 * forward button and two floating buttons that can be dragged. bind wires up the WebView and the
 * activity callbacks, shows a loading dialog and starts a PageLoadRunnable thread. showPage then
 * appends the loaded content, applies night mode and posts htmlLoader to render it. Navigation
 * keeps its own history and forward stacks alongside the WebView's own history, and a one-shot
 * flag stops a back step from being recorded again. Static accessors give the helper classes
 * shared access to the load state, touch coordinates and widgets.
 */
package cn.ralvavio.client1260255.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Stack;

import cn.ralvavio.client1260255.BaseActivity;
import cn.ralvavio.client1260255.R;
import unnamed.ActionCallback2;
import unnamed.ActionItem;
import unnamed.ContentActionCallback;
import unnamed.ContentDownloadListener;
import unnamed.ContentForwardClickListener;
import unnamed.ContentReloadCallback;
import unnamed.ContentShowDragActionListener;
import unnamed.ContentShowDragListener;
import unnamed.ContentShowWrapper;
import unnamed.ContentStatusListener;
import unnamed.ContentTouchListener;
import unnamed.ContentUploadResultListener;
import unnamed.ContentWebViewClient;
import unnamed.DetailData;
import unnamed.FileChooserChromeClient;
import unnamed.HistoryEntry;
import unnamed.HtmlLoadRunnable;
import unnamed.PageLoadRunnable;

/** Content page: HTML from the detail API in a WebView, with floating back and hide buttons. */
public class ContentShowView extends RelativeLayout {
	/**
	 * Public so helpers can post it; popContent and showPage both post it to render the current
	 * html.
	 */
	public Runnable htmlLoader = new HtmlLoadRunnable(this);
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * No looper is given, so posts go to the thread that constructed the view.
	 */
	private Handler handler = new Handler();
	private ProgressDialog progressDialog;
	/**
	 * recordHistory starts true, and popContent turns it off until the next shouldRecordHistory
	 * call.
	 */
	private boolean loading, nightMode, recordHistory = true, dragging, moved;
	private int pageIndex = 1, touchY;
	private float downX, moveX;
	/**
	 * Each showPage call appends to this builder, so content accumulates until setContentBuilder
	 * swaps in another builder.
	 */
	private StringBuilder contentBuilder = new StringBuilder();
	private String contentId = "", renderParam = "", loadFlag = "0", html = "";
	private DetailData apiResult;
	private WebView webView;
	private ImageView forwardButton;
	private View primaryView, secondaryView, tertiaryView;
	private Stack<HistoryEntry> historyStack = new Stack<HistoryEntry>();
	private Stack forwardStack = new Stack();
	private ValueCallback uploadCallback;

	public ContentShowView(Context context) {
		super(context);
		webView = new WebView(context);
		webView.getSettings().setJavaScriptEnabled(true);
		addView(webView, new LayoutParams(-1, -1));
		LayoutParams lp = new LayoutParams(-1, -2);
		lp.addRule(ALIGN_PARENT_BOTTOM);
		RelativeLayout bar = new RelativeLayout(context);
		// A semi-transparent bar aligned to the parent's bottom, with the forward button on its
		// right showing its disabled arrow at first.
		bar.setBackgroundColor(0xCCEEEEEE);
		forwardButton = new ImageView(context);
		forwardButton.setImageResource(R.drawable.arrow_right_disable);
		LayoutParams fl = new LayoutParams(-2, -2);
		fl.addRule(ALIGN_PARENT_RIGHT);
		bar.addView(forwardButton, fl);
		addView(primaryView = bar, lp);
		ImageView back = new ImageView(context);
		back.setImageResource(R.drawable.arrow_left);
		// The back button must be built first, because floating reads tertiaryView's id to place
		// the hide button to its right.
		tertiaryView = floating(back, 0);
		TextView hide = new TextView(context);
		hide.setText(R.string.shou);
		hide.setBackgroundColor(0xCC333333);
		hide.setTextColor(0xFFFFFFFF);
		hide.setPadding(16, 8, 16, 8);
		secondaryView = floating(hide, RIGHT_OF);
	}

	/**
	 * Gives v a generated id and a vertically centred place; rule 0 adds no extra rule, and any
	 * other rule is placed relative to tertiaryView. The view starts out GONE.
	 */
	private View floating(View v, int rule) {
		v.setId(View.generateViewId());
		v.setClickable(true);
		LayoutParams lp = new LayoutParams(-2, -2);
		lp.addRule(CENTER_VERTICAL);
		if (rule != 0)
			lp.addRule(rule, tertiaryView.getId());
		v.setVisibility(GONE);
		addView(v, lp);
		return v;
	}

	public final void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.actionItem = item;
		// Only mode 1 shows the floating back and hide buttons; with any other mode they stay
		// hidden.
		if (item.mode == 1) {
			secondaryView.setVisibility(VISIBLE);
			tertiaryView.setVisibility(VISIBLE);
		}
		webView.setWebChromeClient(new FileChooserChromeClient(this, null));
		webView.setDownloadListener(new ContentDownloadListener(this));
		webView.setOnTouchListener(new ContentTouchListener(this, item));
		tertiaryView.setOnTouchListener(new ContentShowDragListener(this));
		secondaryView.setOnTouchListener(new ContentShowDragActionListener(this, item));
		forwardButton.setOnClickListener(new ContentForwardClickListener(this));
		activity.setBackListener(new ContentReloadCallback(this));
		activity.setResumeListener(new ContentActionCallback(this));
		activity.setActivityResultCallback(new ContentUploadResultListener(this));
		new ContentShowWrapper(this);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loading));
		// The dialog is shown before the loader thread starts, and the loader reaches it through
		// getProgressDialog.
		progressDialog.show();
		new Thread(new PageLoadRunnable(this)).start();
	}

	/** Status dialog of a failed load, built on the UI thread. */
	public final void handleStatus(BaseActivity act, ActionCallback2 status) {
		handler.post(new ContentStatusListener(this, act, status));
	}

	/** Goes one entry back; the entry moves to the forward stack. */
	public final void popContent() {
		// historyStack must not be empty here, since Stack.pop throws EmptyStackException on an
		// empty stack. The popped entry is kept on forwardStack for the forward button.
		forwardStack.push(historyStack.pop());
		// Stops the load caused by this back step from being pushed onto history again;
		// shouldRecordHistory reads the flag and resets it.
		recordHistory = false;
		// Uses the WebView's own history when it has an entry to go back to; otherwise it
		// re-renders the stored html through htmlLoader.
		if (webView.canGoBack())
			webView.goBack();
		else
			handler.post(htmlLoader);
	}

	public static void showPage(ContentShowView v) {
		v.contentBuilder.append(v.apiResult.entry.info.content);
		// In night mode a dark style block goes in front of the accumulated content, so "<p>x</p>"
		// becomes "<style>body{background:#222;color:#ccc}</style><p>x</p>"; otherwise the content
		// is used as it is.
		v.html = v.nightMode ? "<style>body{background:#222;color:#ccc}</style>" + v.contentBuilder : v.contentBuilder.toString();
		// A new ContentWebViewClient is set for each result shown, and the activity gets the same
		// result before rendering is posted.
		v.webView.setWebViewClient(new ContentWebViewClient(v, v.apiResult));
		v.activity.updateDetail(v.apiResult);
		v.handler.post(v.htmlLoader);
	}

	public static BaseActivity getActivity(ContentShowView v) { return v.activity; }
	public static ActionItem getActionItem(ContentShowView v) { return v.actionItem; }
	public static Handler getHandler(ContentShowView v) { return v.handler; }
	public static ProgressDialog getProgressDialog(ContentShowView v) { return v.progressDialog; }
	public static boolean isLoading(ContentShowView v) { return v.loading; }
	public static void setLoading(ContentShowView v, boolean loading) { v.loading = loading; }
	public static int getPageIndex(ContentShowView v) { return v.pageIndex; }
	public static void setContentBuilder(ContentShowView v, StringBuilder builder) { v.contentBuilder = builder; }
	/**
	 * Opens the app's private SharedPreferences file by its fixed name on every call.
	 */
	public static SharedPreferences getPreferences(ContentShowView v) { return v.activity.getSharedPreferences("cn.example.client_preferences", Context.MODE_PRIVATE); }
	public static void setNightMode(ContentShowView v, boolean nightMode) { v.nightMode = nightMode; }
	public static String getContentId(ContentShowView v) { return v.contentId; }
	public static String getRenderParam(ContentShowView v) { return v.renderParam; }
	public static String getLoadFlag(ContentShowView v) { return v.loadFlag; }
	public static void setLoadFlag(ContentShowView v, String flag) { v.loadFlag = flag; }
	public static int getScreenWidth(ContentShowView v) { return v.activity.screenWidth; }
	public static void setApiResult(ContentShowView v, DetailData result) { v.apiResult = result; }
	public static DetailData getApiResult(ContentShowView v) { return v.apiResult; }
	public static WebView getWebView(ContentShowView v) { return v.webView; }
	public static String getHtml(ContentShowView v) { return v.html; }
	public static void setHtml(ContentShowView v, String html) { v.html = html; }
	public static void setExtraData(ContentShowView v, String s) { }
	public static void setLoadInWebView(ContentShowView v, boolean b) { }

	/**
	 * One-shot read: returns the flag and sets it back to true, so after popContent the first call
	 * returns false and later calls return true.
	 */
	public static boolean shouldRecordHistory(ContentShowView v) {
		boolean r = v.recordHistory;
		v.recordHistory = true;
		return r;
	}

	public static Stack<HistoryEntry> getHistoryStack(ContentShowView v) { return v.historyStack; }
	public static Stack getForwardStack(ContentShowView v) { return v.forwardStack; }
	public static ImageView getForwardButton(ContentShowView v) { return v.forwardButton; }
	public static ValueCallback getUploadCallback(ContentShowView v) { return v.uploadCallback; }
	public static void setUploadCallback(ContentShowView v, ValueCallback callback) { v.uploadCallback = callback; }
	public static View getPrimaryView(ContentShowView v) { return v.primaryView; }
	public static View getSecondaryView(ContentShowView v) { return v.secondaryView; }
	public static View getTertiaryView(ContentShowView v) { return v.tertiaryView; }
	/**
	 * Touch state kept for the drag and touch listeners: the down and move x positions, the touch
	 * y position, and the dragging and moved flags.
	 */
	public static void setDownX(ContentShowView v, float x) { v.downX = x; }
	public static float getDownX(ContentShowView v) { return v.downX; }
	public static void setMoveX(ContentShowView v, float x) { v.moveX = x; }
	public static float getMoveX(ContentShowView v) { return v.moveX; }
	public static void setTouchY(ContentShowView v, int y) { v.touchY = y; }
	public static int getTouchY(ContentShowView v) { return v.touchY; }
	public static void setDragging(ContentShowView v, boolean dragging) { v.dragging = dragging; }
	public static boolean isDragging(ContentShowView v) { return v.dragging; }
	public static void setMoved(ContentShowView v, boolean moved) { v.moved = moved; }
	public static boolean isMoved(ContentShowView v) { return v.moved; }
	/**
	 * Returns the view's current height, which is 0 before layout.
	 */
	public static int getBottomLimit(ContentShowView v) { return v.getHeight(); }
}
