/*
 * A two-column grid for a paged list, with a hint view laid over it when a page is empty. bind
 * builds the grid, the progress dialog and the hint, registers resume and back callbacks on the
 * activity, and posts a first GridRefreshTask. Loading runs on a separate thread through
 * GridLoadTask, and handleLoaded posts the resulting refresh back to the main looper. The page
 * number, page count, loading and refreshing flags and item lists live here, and other classes
 * read and change them through the static accessors.
 */
package cn.ralvavio.client1260255.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.ralvavio.client1260255.BaseActivity;
import cn.ralvavio.client1260255.R;
import unnamed.ActionCallback2;
import unnamed.ActionItem;
import unnamed.EmptyHintView;
import unnamed.GridLoadCallback;
import unnamed.GridLoadTask;
import unnamed.GridRefreshTask;
import unnamed.GridScrollListener;
import unnamed.ListInfo;
import unnamed.LoadingItem;
import unnamed.PageItemClickListener;
import unnamed.ResultClickListener;
import unnamed.RetryCallback;

/**
 * Paged image/text grid: more pages load at the bottom, and it can be refreshed from page 1.
 */
public class CListGridImgTxtView extends RelativeLayout
{
	private BaseActivity activity;
	private ActionItem source;
	private boolean options;
	private ListInfo pageData;
	/**
	 * 1-based. prepareNextPage advances it and reload resets it to 1.
	 */
	private int currentPage = 1;
	private int pageCount = 1;
	private ArrayList resultItems = new ArrayList();
	/**
	 * prepareNextPage appends its placeholder to resultItems when that list has entries, and to
	 * galleryItems otherwise.
	 */
	private ArrayList galleryItems = new ArrayList();
	private GridView gridView;
	private EmptyHintView emptyView;
	private Handler handler = new Handler(Looper.getMainLooper());
	private ProgressDialog progressDialog;
	private GridLoadTask loader = new GridLoadTask(this);
	private boolean loading;
	private boolean refreshing;
	/**
	 * -1 means no first-visible position has been recorded yet; reload resets it to this.
	 */
	private int lastFirstVisible = -1;

	public CListGridImgTxtView(Context context)
	{
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem action, ListInfo data)
	{
		this.activity = activity;
		source = action;
		pageData = data;
		// Created once per bind and reused for every reload.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.pageLabelLoading));
		gridView = new GridView(activity);
		gridView.setNumColumns(2);
		gridView.setOnScrollListener(new GridScrollListener(this));
		gridView.setOnItemClickListener(new ResultClickListener(activity, action));
		addView(gridView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		emptyView = new EmptyHintView(activity, activity);
		emptyView.setVisibility(View.GONE);
		// Added after the grid, so it is drawn on top of the grid when visible.
		addView(emptyView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		activity.setResumeListener(new GridLoadCallback(this));
		activity.setBackListener(new RetryCallback(this));
		// Posted rather than run, so the first refresh happens on the main thread after bind
		// returns.
		handler.post(new GridRefreshTask(this));
	}

	public static BaseActivity activityOf(CListGridImgTxtView v)
	{
		return v.activity;
	}

	public static ActionItem sourceOf(CListGridImgTxtView v)
	{
		return v.source;
	}

	public static boolean optionsOf(CListGridImgTxtView v)
	{
		return v.options;
	}

	public static int currentPageOf(CListGridImgTxtView v)
	{
		return v.currentPage;
	}

	public static int pageCountOf(CListGridImgTxtView v)
	{
		return v.pageCount;
	}

	public static ListInfo pageDataOf(CListGridImgTxtView v)
	{
		return v.pageData;
	}

	public static void setPageData(CListGridImgTxtView v, ListInfo data)
	{
		v.pageData = data;
	}

	public static ArrayList resultItemsOf(CListGridImgTxtView v)
	{
		return v.resultItems;
	}

	public static ArrayList galleryItemsOf(CListGridImgTxtView v)
	{
		return v.galleryItems;
	}

	public static GridView gridViewOf(CListGridImgTxtView v)
	{
		return v.gridView;
	}

	public static Handler handlerOf(CListGridImgTxtView v)
	{
		return v.handler;
	}

	public static ProgressDialog progressDialogOf(CListGridImgTxtView v)
	{
		return v.progressDialog;
	}

	public static Runnable loaderOf(CListGridImgTxtView v)
	{
		return v.loader;
	}

	public static boolean isLoading(CListGridImgTxtView v)
	{
		return v.loading;
	}

	public static void setLoading(CListGridImgTxtView v, boolean loading)
	{
		v.loading = loading;
	}

	public static boolean isRefreshing(CListGridImgTxtView v)
	{
		return v.refreshing;
	}

	public static void setRefreshing(CListGridImgTxtView v, boolean refreshing)
	{
		v.refreshing = refreshing;
	}

	public static void setFinished(CListGridImgTxtView v, boolean finished)
	{
	}

	public static int lastFirstVisibleOf(CListGridImgTxtView v)
	{
		return v.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridImgTxtView v, int first)
	{
		v.lastFirstVisible = first;
	}

	/** Called on the loader thread. */
	public static void handleLoaded(CListGridImgTxtView v)
	{
		// The refresh is posted to the main looper, so the views are updated on the main thread
		// and not on the caller's thread.
		v.handler.post(new GridRefreshTask(v));
	}

	/** Moves to the next page and shows a trailing "loading more" entry until it arrives. */
	public static void prepareNextPage(CListGridImgTxtView v)
	{
		// The page advances before the load starts, e.g. from 1 to 2, and the placeholder goes at
		// the end of the list being shown.
		v.currentPage++;
		(v.resultItems.size() > 0 ? v.resultItems : v.galleryItems).add(new LoadingItem(v.activity.getString(R.string.loading_more)));
		// If the grid has no adapter yet, the placeholder is only added to the list.
		if (v.gridView.getAdapter() != null) ((BaseAdapter)v.gridView.getAdapter()).notifyDataSetChanged();
	}

	public static void updatePageInfo(CListGridImgTxtView v, ListInfo.PageInfo pageInfo)
	{
		v.pageCount = pageInfo.pageCount;
	}

	public static void reload(CListGridImgTxtView v)
	{
		// The flags and page are reset before the thread starts, so the loader sees page 1 and the
		// refreshing state.
		v.refreshing = true;
		v.currentPage = 1;
		v.lastFirstVisible = -1;
		v.progressDialog.show();
		// Each call starts a new thread that runs the same loader instance.
		new Thread(v.loader).start();
	}

	/** The hint shows only when the page brought neither results nor images. */
	public void showEmpty(ListInfo.PageInfo pageInfo)
	{
		updatePageInfo(this, pageInfo);
		// pageData must already hold the page just loaded, and both of its lists must be non-null.
		boolean empty = pageData.results.size() == 0 && pageData.images.size() == 0;
		// An empty emptyText falls back to a built-in message.
		if (empty) emptyView.hintText.setText(pageInfo.emptyText.equals("") ? "暂无内容" : pageInfo.emptyText);
		emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
		if (gridView.getAdapter() != null) ((BaseAdapter)gridView.getAdapter()).notifyDataSetChanged();
	}

	/** Lists the status's actions, then "load more" unless retry is disabled. */
	public void showActions(BaseActivity activity, ActionCallback2 status)
	{
		// The loading flag is cleared before the dialog appears, so the view is not left marked as
		// loading while the user chooses.
		loading = false;
		CharSequence[] labels = status.labels("加载更多", null);
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(labels, new PageItemClickListener(this, status, activity, labels)).show();
	}
}
