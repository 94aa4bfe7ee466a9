/*
 * Builds a scrolling product page once in the constructor, then fills it with data loaded off the
 * UI thread. bind stores the activity and action, shows a loading dialog and runs a
 * CommodityLoadRunnable on a new thread. Code outside the class works through the static setters
 * and getters: it sets the item id, texts, images, item list and up to four actions, and gets each
 * widget to fill. showStatus offers a dialog of choices after a failed load. handler, activity and
 * progressDialog are shared between the loader side and the UI side.
 */
package cn.ralvavio.client1260255.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralvavio.client1260255.BaseActivity;
import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.component.MyListView;
import unnamed.ActionCallback2;
import unnamed.ActionDialogClickListener;
import unnamed.ActionItem;
import unnamed.CommodityLoadRunnable;

/** Native commodity page: image, texts, price, action buttons, shop and extra boxes, related items. */
public class CommodityDetailPageView extends ScrollView {
	private BaseActivity activity;
	private ActionItem actionItem;
	private int requestId;
	/**
	 * Created with no looper argument, so it posts to the looper of the thread that constructs the
	 * view.
	 */
	private Handler handler = new Handler();
	private ProgressDialog progressDialog;
	/**
	 * Built during field initialisation with this, before the constructor has created any widget,
	 * so it must only run after construction; bind is what starts it.
	 */
	private Runnable refreshRunnable = new CommodityLoadRunnable(this);
	private String itemId, shopName, note, footer;
	/**
	 * Starts with one empty entry, and setImages keeps it at least one entry long, so element 0
	 * always exists.
	 */
	private String[] imageUrls = new String[] { "" };
	private ArrayList commodityItems = new ArrayList();
	/**
	 * Filled by setActions from list positions 0 to 3; any slot without a matching entry stays
	 * null.
	 */
	private ActionItem primaryAction, secondaryAction, tertiaryAction, quaternaryAction;
	private LinearLayout body;
	private ImageView mainImageView, shareButton, quaternaryImageView, quaternaryIconView;
	private TextView titleView, subtitleView, descriptionView, priceView, tagView, badgeView, remarkView;
	private TextView primaryButtonText, tertiaryButtonText, secondaryNoteView, secondaryTitleView, secondarySubtitleView, quaternaryTextView;
	private LinearLayout primaryButton, tertiaryButton, secondaryContainer, quaternaryContainer, quaternaryButton, listContainer;
	private MyListView listView;

	public CommodityDetailPageView(Context context) {
		super(context);
		body = new LinearLayout(context);
		body.setOrientation(LinearLayout.VERTICAL);
		body.setPadding(12, 12, 12, 12);
		addView(body);
		// Widgets are added to body in this order, which is also their top-to-bottom order on
		// screen: share row, image, texts, price line, remark, primary button, secondary box,
		// tertiary button, quaternary box, related list.
		LinearLayout top = box(body, false);
		top.setGravity(Gravity.RIGHT);
		top.addView(shareButton = new ImageView(context));
		mainImageView = new ImageView(context);
		mainImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// -2 is WRAP_CONTENT for both width and height, so the image view sizes itself to its
		// content.
		body.addView(mainImageView, new LinearLayout.LayoutParams(-2, -2));
		titleView = text(body, 20);
		subtitleView = text(body, 14);
		descriptionView = text(body, 14);
		LinearLayout line = box(body, false);
		priceView = text(line, 16);
		tagView = text(line, 14);
		badgeView = text(line, 14);
		remarkView = text(body, 12);
		primaryButton = box(body, false);
		primaryButtonText = text(primaryButton, 16);
		secondaryContainer = box(body, true);
		secondaryNoteView = text(secondaryContainer, 14);
		secondaryTitleView = text(secondaryContainer, 16);
		secondarySubtitleView = text(secondaryContainer, 12);
		tertiaryButton = box(body, false);
		tertiaryButtonText = text(tertiaryButton, 16);
		quaternaryContainer = box(body, false);
		quaternaryImageView = new ImageView(context);
		// A fixed 96 by 96 pixel image, followed by text and a nested button box holding a 48 by
		// 48 icon.
		quaternaryContainer.addView(quaternaryImageView, new LinearLayout.LayoutParams(96, 96));
		quaternaryTextView = text(quaternaryContainer, 14);
		quaternaryButton = box(quaternaryContainer, false);
		quaternaryIconView = new ImageView(context);
		quaternaryButton.addView(quaternaryIconView, new LinearLayout.LayoutParams(48, 48));
		listContainer = box(body, true);
		listView = new MyListView(context);
		listContainer.addView(listView);
	}

	/**
	 * Adds a row or column with 8 pixels of top and bottom padding to parent, full width (-1) and
	 * wrapping its content in height (-2), and returns it so children can be added.
	 */
	private LinearLayout box(LinearLayout parent, boolean vertical) {
		LinearLayout b = new LinearLayout(getContext());
		b.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
		b.setGravity(Gravity.CENTER_VERTICAL);
		b.setPadding(0, 8, 0, 8);
		parent.addView(b, new LinearLayout.LayoutParams(-1, -2));
		return b;
	}

	/**
	 * Adds a TextView to parent with its size in sp and 12 pixels of right padding, which spaces
	 * out texts placed side by side in a row.
	 */
	private TextView text(LinearLayout parent, int sp) {
		TextView t = new TextView(getContext());
		t.setTextSize(sp);
		t.setPadding(0, 0, 12, 0);
		parent.addView(t);
		return t;
	}

	public final void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.actionItem = item;
		// The action's id is kept separately as the request id that getRequestId returns.
		this.requestId = item.actionId;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loading));
		// The dialog is shown before the thread starts, so it is up for the whole load; the loader
		// side reaches it through getProgressDialog.
		progressDialog.show();
		new Thread(refreshRunnable).start();
	}

	/** Status dialog of a failed load: the status actions, retry unless disabled, then cancel. */
	public final void showStatus(Context context, ActionCallback2 status) {
		// The retry and cancel labels come from string resources and are passed to the status,
		// which builds the list of choices.
		CharSequence[] choices = status.labels(context.getString(R.string.button_retry), context.getString(R.string.dialog_cancel));
		// Any exception from building or showing the dialog is caught and dropped, so showStatus
		// returns normally.
		try {
			new AlertDialog.Builder(context).setTitle(status.message).setItems(choices, new ActionDialogClickListener(this, status, context, choices)).show();
		} catch (Exception e) {
		}
	}

	/** Page actions in order: primary button, secondary box, tertiary button, quaternary box. */
	public static void setActions(CommodityDetailPageView v, ArrayList actions) {
		// Each slot takes the entry at its position only if the list is long enough: two actions
		// fill primary and secondary and leave tertiary and quaternary null, and entries past the
		// fourth are ignored.
		v.primaryAction = actions.size() > 0 ? (ActionItem) actions.get(0) : null;
		v.secondaryAction = actions.size() > 1 ? (ActionItem) actions.get(1) : null;
		v.tertiaryAction = actions.size() > 2 ? (ActionItem) actions.get(2) : null;
		v.quaternaryAction = actions.size() > 3 ? (ActionItem) actions.get(3) : null;
	}

	/**
	 * Static accessors through which outside code reads the bound activity, action, handler,
	 * dialog and loader, and sets the loaded fields.
	 */
	public static BaseActivity getAppContext(CommodityDetailPageView v) { return v.activity; }
	public static ActionItem getActionItem(CommodityDetailPageView v) { return v.actionItem; }
	public static Handler getHandler(CommodityDetailPageView v) { return v.handler; }
	public static ProgressDialog getProgressDialog(CommodityDetailPageView v) { return v.progressDialog; }
	public static Runnable getRefreshRunnable(CommodityDetailPageView v) { return v.refreshRunnable; }
	public static int getRequestId(CommodityDetailPageView v) { return v.requestId; }
	public static void setItemId(CommodityDetailPageView v, String itemId) { v.itemId = itemId; }
	public static void setShopName(CommodityDetailPageView v, String shopName) { v.shopName = shopName; }
	public static void setNote(CommodityDetailPageView v, String note) { v.note = note; }
	public static void setFooter(CommodityDetailPageView v, String footer) { v.footer = footer; }
	/**
	 * An empty array is swapped for a one-entry array so the image list is never empty: {} becomes
	 * {""}, while {"a","b"} is kept as given.
	 */
	public static void setImages(CommodityDetailPageView v, String[] urls) { v.imageUrls = urls.length == 0 ? new String[] { "" } : urls; }
	public static String[] getImageUrls(CommodityDetailPageView v) { return v.imageUrls; }
	public static void setItems(CommodityDetailPageView v, ArrayList items) { v.commodityItems = items; }
	public static ArrayList getCommodityItems(CommodityDetailPageView v) { return v.commodityItems; }
	public static ActionItem getPrimaryAction(CommodityDetailPageView v) { return v.primaryAction; }
	public static ActionItem getSecondaryAction(CommodityDetailPageView v) { return v.secondaryAction; }
	public static ActionItem getTertiaryAction(CommodityDetailPageView v) { return v.tertiaryAction; }
	public static ActionItem getQuaternaryAction(CommodityDetailPageView v) { return v.quaternaryAction; }
	/**
	 * Returns the same bound action as getActionItem.
	 */
	public static ActionItem getShareActionItem(CommodityDetailPageView v) { return v.actionItem; }
	/**
	 * The widget getters hand out the views built in the constructor, for the loader side to fill.
	 */
	public static ImageView getMainImageView(CommodityDetailPageView v) { return v.mainImageView; }
	public static ImageView getQuaternaryImageView(CommodityDetailPageView v) { return v.quaternaryImageView; }
	public static ImageView getQuaternaryIconView(CommodityDetailPageView v) { return v.quaternaryIconView; }
	public static ImageView getShareButton(CommodityDetailPageView v) { return v.shareButton; }
	public static TextView getTitleView(CommodityDetailPageView v) { return v.titleView; }
	public static TextView getSubtitleView(CommodityDetailPageView v) { return v.subtitleView; }
	public static TextView getDescriptionView(CommodityDetailPageView v) { return v.descriptionView; }
	public static TextView getPriceView(CommodityDetailPageView v) { return v.priceView; }
	public static TextView getTagView(CommodityDetailPageView v) { return v.tagView; }
	public static TextView getBadgeView(CommodityDetailPageView v) { return v.badgeView; }
	public static TextView getRemarkView(CommodityDetailPageView v) { return v.remarkView; }
	public static TextView getPrimaryButtonText(CommodityDetailPageView v) { return v.primaryButtonText; }
	public static TextView getTertiaryButtonText(CommodityDetailPageView v) { return v.tertiaryButtonText; }
	public static TextView getSecondaryNoteView(CommodityDetailPageView v) { return v.secondaryNoteView; }
	public static TextView getSecondaryTitleView(CommodityDetailPageView v) { return v.secondaryTitleView; }
	public static TextView getSecondarySubtitleView(CommodityDetailPageView v) { return v.secondarySubtitleView; }
	public static TextView getQuaternaryTextView(CommodityDetailPageView v) { return v.quaternaryTextView; }
	public static View getPrimaryButton(CommodityDetailPageView v) { return v.primaryButton; }
	public static View getTertiaryButton(CommodityDetailPageView v) { return v.tertiaryButton; }
	public static View getSecondaryContainer(CommodityDetailPageView v) { return v.secondaryContainer; }
	public static View getQuaternaryContainer(CommodityDetailPageView v) { return v.quaternaryContainer; }
	public static View getQuaternaryButton(CommodityDetailPageView v) { return v.quaternaryButton; }
	public static View getListContainer(CommodityDetailPageView v) { return v.listContainer; }
	public static ListView getListView(CommodityDetailPageView v) { return v.listView; }
}
