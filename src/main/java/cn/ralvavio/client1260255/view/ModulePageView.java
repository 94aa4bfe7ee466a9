/*
 * Shows a page either through a native module renderer inside a scroll view or through a WebView
 * that sits above it and is hidden at first. bind stores the page id and parameter, builds the
 * spinner dialog, registers resume, reload and back callbacks on the activity, and starts the
 * first load. Each load runs loadTask on a new thread. showPage posts the rendering to the main
 * thread, refreshComplete passes the title and actions to the activity, and showResultDialog
 * handles a failed result.
 */
package cn.ralvavio.client1260255.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.ralvavio.client1260255.BaseActivity;
import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.component.ModulePageLayout;
import cn.ralvavio.client1260255.component.MyScrollView;
import unnamed.ActionCallback2;
import unnamed.ModulePageData;
import unnamed.ModulePageDismissAltCallback;
import unnamed.ModulePageDismissCallback;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoadRunnable;
import unnamed.ModulePageRefreshCallback;
import unnamed.ModulePageRefreshRunnable;
import unnamed.ModulePageWebViewClient;

/**
 * The home/module page: native modules or the page's HTML, loaded behind a spinner.
 */
public class ModulePageView extends RelativeLayout
{
	private BaseActivity activity;
	private String pageId;
	private String pageParam;
	private ModulePageData pageData;
	private boolean loading;
	/**
	 * Bound to the main looper, so showPage can be called from the loader thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private ProgressDialog progressDialog;
	/**
	 * A single runnable instance is reused, and each reloadPage call starts a new thread that runs
	 * it.
	 */
	private ModulePageLoadRunnable loadTask = new ModulePageLoadRunnable(this);
	private RelativeLayout contentLayout;
	private WebView webView;
	private ModulePageLayout renderer;

	public ModulePageView(Context context)
	{
		super(context);
		contentLayout = new RelativeLayout(context);
		MyScrollView scroll = new MyScrollView(context);
		renderer = new ModulePageLayout(context);
		scroll.addView(renderer);
		contentLayout.addView(scroll, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(contentLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		webView = new WebView(context);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new ModulePageDownloadListener(this));
		webView.setVisibility(View.GONE);
		// Added last, so when it is made visible the WebView covers the native content.
		addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	/** Keeps the page to show and starts its first load. */
	public void bind(BaseActivity activity, String pageId, String pageParam)
	{
		this.activity = activity;
		this.pageId = pageId;
		this.pageParam = pageParam;
		// The dialog must exist before reloadPage below, because reloadPage shows it.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loading));
		// Cancelling only dismisses the spinner; nothing in this class stops a load that is
		// already running.
		progressDialog.setCancelable(true);
		activity.setResumeListener(new ModulePageRefreshCallback(this));
		activity.setReloadListener(new ModulePageDismissCallback(this));
		activity.setBackListener(new ModulePageDismissAltCallback(this));
		reloadPage(this);
	}

	public static BaseActivity getActivity(ModulePageView v)
	{
		return v.activity;
	}

	public static String getPageId(ModulePageView v)
	{
		return v.pageId;
	}

	public static String getPageParam(ModulePageView v)
	{
		return v.pageParam;
	}

	public static ModulePageData getPageData(ModulePageView v)
	{
		return v.pageData;
	}

	public static void setPageData(ModulePageView v, ModulePageData data)
	{
		v.pageData = data;
	}

	public static boolean isLoading(ModulePageView v)
	{
		return v.loading;
	}

	public static void setLoading(ModulePageView v, boolean loading)
	{
		v.loading = loading;
	}

	public static Handler getHandler(ModulePageView v)
	{
		return v.handler;
	}

	public static ProgressDialog getProgressDialog(ModulePageView v)
	{
		return v.progressDialog;
	}

	public static Runnable getLoadTask(ModulePageView v)
	{
		return v.loadTask;
	}

	public static RelativeLayout getContentLayout(ModulePageView v)
	{
		return v.contentLayout;
	}

	public static WebView getWebView(ModulePageView v)
	{
		return v.webView;
	}

	public static ModulePageLayout getPageRenderer(ModulePageView v)
	{
		return v.renderer;
	}

	/** Called on the loader thread: the page is shown on the UI thread. */
	public static void showPage(ModulePageView v)
	{
		v.handler.post(new ModulePageRefreshRunnable(v));
	}

	/** Hands the shown page's title and actions to the activity. */
	public static void refreshComplete(ModulePageView v)
	{
		// Does nothing until page data has been set.
		if (v.pageData == null) return;
		ActionCallback2 r = v.pageData.result;
		// An empty title is passed as null, together with the result's actions.
		v.activity.setHeaderTitle(r.title.equals("") ? null : r.title, r.actions);
	}

	public static void reloadPage(ModulePageView v)
	{
		// Network images in the WebView are blocked at the start of every load.
		v.webView.getSettings().setBlockNetworkImage(true);
		v.progressDialog.show();
		// Every call starts a new thread that runs the same loadTask.
		new Thread(v.loadTask).start();
	}

	/** Lists the result's actions, then retry unless it is disabled. */
	public void showResultDialog(BaseActivity activity, ActionCallback2 result)
	{
		// The loading flag is cleared and the spinner dismissed before the choices are shown.
		loading = false;
		progressDialog.dismiss();
		// Only the retry label is given and the second label is null, unlike the commodity page,
		// which also passes a cancel label.
		CharSequence[] labels = result.labels(activity.getString(R.string.button_retry), null);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(labels, new ModulePageItemClickListener(this, result, activity, labels)).show();
	}
}
