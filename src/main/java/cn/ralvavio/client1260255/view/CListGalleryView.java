/*
 * Shows a list as two horizontal galleries: text tabs for the entries, above an image strip.
 * Tapping a tab records it, highlights it and runs its action. A reload refills both lists in
 * place and refreshes both adapters, but only while the reloading flag is set. The public static
 * accessors expose the private page, request, flag, dialog, loader and handler to other classes,
 * such as the load task created here.
 */
package cn.ralvavio.client1260255.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralvavio.client1260255.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.GalleryImageAdapter;
import unnamed.GalleryLoadTask;
import unnamed.GalleryTextAdapter;
import unnamed.ListInfo;

/**
 * Text tabs that run actions, above an image strip; tapping an image reloads the list for its target.
 */
public class CListGalleryView extends LinearLayout
{
	private BaseActivity activity;
	private ActionItem request;
	/**
	 * Copies of the ListInfo's lists, so clearing and refilling them never changes the caller's
	 * data.
	 */
	private ArrayList items;
	private ArrayList images;
	private GalleryTextAdapter textAdapter;
	private GalleryImageAdapter imageAdapter;
	private ActionItem clickedItem;
	/**
	 * -1 means that no tab is highlighted.
	 */
	private int selectedIndex = -1;
	private int imageWidth;
	private int imageHeight;
	/**
	 * The page number for loading. It starts at 1 and changes only through setPage.
	 */
	private int page = 1;
	private boolean reloading;
	private ProgressDialog progressDialog;
	private GalleryLoadTask loader = new GalleryLoadTask(this);
	private Handler handler = new Handler(Looper.getMainLooper());

	public CListGalleryView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void bind(BaseActivity activity, ActionItem action, ListInfo data)
	{
		this.activity = activity;
		request = action;
		items = new ArrayList(data.results);
		images = new ArrayList(data.images);
		// A third of the screen width, with a 4:3 image. For example, a 720 px screen gives 240 by
		// 180 images and 180 px tabs.
		imageWidth = activity.screenWidth / 3;
		imageHeight = imageWidth * 3 / 4;
		final int tabWidth = imageWidth * 3 / 4;
		// The tab cells fill their parent's width, so each gets a fixed width here.
		Gallery tabs = new Gallery(activity)
		{
			@Override
			protected ViewGroup.LayoutParams generateDefaultLayoutParams()
			{
				return new Gallery.LayoutParams(tabWidth, LayoutParams.WRAP_CONTENT);
			}
		};
		textAdapter = new GalleryTextAdapter(this, items);
		tabs.setAdapter(textAdapter);
		addView(tabs, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		Gallery strip = new Gallery(activity);
		imageAdapter = new GalleryImageAdapter(this, activity);
		strip.setAdapter(imageAdapter);
		addView(strip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	/** On the UI thread after a reload: replaces the entries while a reload is pending. */
	public void showReloaded(ListInfo data)
	{
		// A result that arrives without the reloading flag only dismisses the dialog.
		if (reloading)
		{
			items.clear();
			items.addAll(data.results);
			images.clear();
			images.addAll(data.images);
			// The old highlight index would point into the replaced list, so it is cleared.
			selectedIndex = -1;
			textAdapter.notifyDataSetChanged();
			imageAdapter.notifyDataSetChanged();
			reloading = false;
		}
		// setProgressDialog must have been called beforehand, because the dialog is dismissed in
		// every case.
		progressDialog.dismiss();
	}

	public static BaseActivity activityOf(CListGalleryView v)
	{
		return v.activity;
	}

	public static Context contextOf(CListGalleryView v)
	{
		return v.getContext();
	}

	public static int selectedIndexOf(CListGalleryView v)
	{
		return v.selectedIndex;
	}

	public static void setClickedItem(CListGalleryView v, ActionItem item)
	{
		v.clickedItem = item;
	}

	public static void handleItemClick(CListGalleryView v)
	{
		// indexOf compares with equals, so an item not in the list gives -1 and no tab stays
		// highlighted. setClickedItem must be called before this.
		v.selectedIndex = v.items.indexOf(v.clickedItem);
		v.textAdapter.notifyDataSetChanged();
		ActionLauncher.runAction(v.activity, v.clickedItem, null);
	}

	public static ArrayList imagesOf(CListGalleryView v)
	{
		return v.images;
	}

	public static int imageWidthOf(CListGalleryView v)
	{
		return v.imageWidth;
	}

	public static int imageHeightOf(CListGalleryView v)
	{
		return v.imageHeight;
	}

	public static int pageOf(CListGalleryView v)
	{
		return v.page;
	}

	public static void setPage(CListGalleryView v, int page)
	{
		v.page = page;
	}

	public static ActionItem requestOf(CListGalleryView v)
	{
		return v.request;
	}

	public static void setReloading(CListGalleryView v, boolean reloading)
	{
		v.reloading = reloading;
	}

	public static ProgressDialog progressDialogOf(CListGalleryView v)
	{
		return v.progressDialog;
	}

	public static void setProgressDialog(CListGalleryView v, ProgressDialog dialog)
	{
		v.progressDialog = dialog;
	}

	public static Runnable loaderOf(CListGalleryView v)
	{
		return v.loader;
	}

	public static Handler handlerOf(CListGalleryView v)
	{
		return v.handler;
	}
}
