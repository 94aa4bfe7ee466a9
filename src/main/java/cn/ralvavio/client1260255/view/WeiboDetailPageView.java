/*
 * Shows one post's detail screen. The constructor inflates the layout, and bind then looks up
 * every child widget, builds a cancelable loading spinner, and posts a DetailPostTask to fill the
 * widgets on the UI thread. More data is loaded by loadTask on a worker thread, guarded by the
 * loading flag, while refreshTask and the back and resume callbacks are objects built around this
 * view. Those helper classes read and write the view's private widgets, paging counters and loader
 * only through the static get and set pairs at the bottom. showPicker builds an action dialog, and
 * setRichText turns typed text segments into tappable spans.
 */
package cn.ralvavio.client1260255.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralvavio.client1260255.BaseActivity;
import unnamed.R;
import cn.ralvavio.client1260255.component.MyListView;
import cn.ralvavio.client1260255.component.MyScrollView;

import java.util.ArrayList;

import unnamed.ActionCallback2;
import unnamed.PersonDetailLoadCallback;
import unnamed.PersonDetailRefreshCallback;
import unnamed.DetailData;
import unnamed.PersonDetailLoadRunnable;
import unnamed.DetailLoader;
import unnamed.DetailPostTask;
import unnamed.DetailRefreshTask;
import unnamed.ActionItem;
import unnamed.RichTextSegment;
import unnamed.UserClickSpan;
import unnamed.WeiboDetailItemClickListener;
import unnamed.WeiboInfo;
import unnamed.WeiboListAdapter;

public class WeiboDetailPageView extends LinearLayout {
	private WeiboListAdapter pagerA;
	private WeiboListAdapter pagerB;

	private BaseActivity activity;
	private RelativeLayout replyLayout;
	private RelativeLayout repostLayout;
	private RelativeLayout commentLayout;
	private TextView timeText;
	private ImageView verifiedIcon;
	private TextView nameText;
	private ImageView avatarView;
	private RelativeLayout contentLayout;
	private TextView shareText;
	private TextView countText;
	private TextView likeText;
	private ImageView thumbView;
	private MyScrollView scrollView;
	private TextView commentText;
	private TextView repostText;
	private TextView zhuiText;
	private TextView favText;
	private MyListView listView;
	/**
	 * Set by bind and replaceable through setDetail; bind reads entry.info from it without a null
	 * check, so it must arrive with entry and info filled in.
	 */
	private DetailData detail;
	/**
	 * Created eagerly so it exists before any load runs; setLoader can swap in another instance.
	 */
	private DetailLoader loader = new DetailLoader();
	/**
	 * Holds the source post's action when the detail's info has a source; otherwise it stays null
	 * until setWeibo is called.
	 */
	private ActionItem weibo;
	private ActionItem retweet;
	/**
	 * Both paging counters start at 2 and change only through setPageIndex and setPageCount.
	 */
	private int pageIndex = 2;
	private int pageCount = 2;
	/**
	 * Guards loadIfNeeded: while true, no spinner is shown and no load thread is started. Only
	 * setLoading writes it.
	 */
	private boolean loading = false;
	/**
	 * Created on the constructing thread, so the view must be built on a thread with a Looper,
	 * normally the UI thread; everything posted through it runs there.
	 */
	private Handler handler = new Handler();
	/**
	 * STATE_NORMAL is a static constant, so using it here before its declaration further down is
	 * legal.
	 */
	private byte state = STATE_NORMAL;
	/**
	 * Both runnables capture this view during field initialization, so they exist as soon as the
	 * view is constructed, before bind has looked up any widget.
	 */
	private Runnable loadTask = new PersonDetailLoadRunnable(this);
	private ProgressDialog progressDialog;
	private Runnable refreshTask = new DetailRefreshTask(this);

	public WeiboDetailPageView(Context context) {
		super(context);
		// Inflated with attachToRoot true, so the details layout's widgets become children of this
		// view and the findViewById calls in bind can reach them.
		LayoutInflater.from(context).inflate(R.layout.details, this, true);
	}

	/**
	 * Defers filling the widgets to a later turn of the handler's queue instead of running
	 * DetailPostTask inline.
	 */
	private void postDetail(BaseActivity activity, WeiboInfo t) {
		handler.post(new DetailPostTask(this, t, activity));
	}

	/**
	 * Must be called once after construction: every widget field, the progress dialog and the back
	 * and resume listeners are set only here.
	 */
	public final void bind(BaseActivity activity, ActionItem retweet,
			DetailData detail) {
		this.activity = activity;
		this.retweet = retweet;
		this.detail = detail;
		// When the info has no source, weibo is left unchanged.
		if (this.detail.entry.info.source != null) {
			weibo = this.detail.entry.info.source.action;
		}
		avatarView = (ImageView) findViewById(R.id.icon_iv);
		nameText = (TextView) findViewById(R.id.name_tv);
		repostLayout = (RelativeLayout) findViewById(R.id.ding_layout);
		commentLayout = (RelativeLayout) findViewById(R.id.comment_layout);
		replyLayout = (RelativeLayout) findViewById(R.id.pvu_layout);
		timeText = (TextView) findViewById(R.id.time_tv);
		verifiedIcon = (ImageView) findViewById(R.id.verified_icon);
		contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
		repostText = (TextView) findViewById(R.id.ding_tv);
		commentText = (TextView) findViewById(R.id.comment_tv);
		thumbView = (ImageView) findViewById(R.id.thumb_iv);
		likeText = (TextView) findViewById(R.id.like_tv);
		shareText = (TextView) findViewById(R.id.share_tv);
		favText = (TextView) findViewById(R.id.collect_tv);
		countText = (TextView) findViewById(R.id.browse_tv);
		zhuiText = (TextView) findViewById(R.id.zhui_tv);
		listView = (MyListView) findViewById(R.id.post_content_list);
		listView.setDividerHeight(1);
		scrollView = (MyScrollView) findViewById(R.id.scroll);
		// The spinner needs the activity as its context, so it can only be built after the
		// activity field is assigned; back or a tap outside dismisses it.
		this.progressDialog = new ProgressDialog(this.activity);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.progressDialog.setMessage(this.activity.getString(R.string.loading));
		this.progressDialog.setCancelable(true);
		this.progressDialog.setCanceledOnTouchOutside(true);
		// Because this is posted rather than run, DetailPostTask runs after bind returns, when the
		// listeners below are already registered.
		postDetail(activity, this.detail.entry.info);
		activity.setBackListener(new PersonDetailLoadCallback(this));
		activity.setResumeListener(new PersonDetailRefreshCallback(this));
		this.scrollView.requestChildFocus(this.avatarView, null);
	}

	/**
	 * Builds one entry per action plus a final shou entry, and an addfav entry when retry is
	 * enabled. For example, 3 actions with retryDisabled false give n = 5: slots 0 to 2 hold
	 * titles, 3 holds addfav, 4 holds shou; with retryDisabled true, n = 4 and slot 3 holds shou.
	 */
	public final void showPicker(Context context, ActionCallback2 action) {
		int n = action.actions.size() + 1;
		if (!action.retryDisabled) {
			n += 1;
		}
		CharSequence[] choices = new CharSequence[n];
		for (int i = 0; i < action.actions.size(); i++) {
			choices[i] = ((ActionItem) action.actions.get(i)).title;
		}
		if (!action.retryDisabled)
			choices[choices.length - 2] = context.getString(R.string.addfav);
		choices[choices.length - 1] = context.getString(R.string.shou);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.actions) + ":"
				+ action.title);
		builder.setIcon(R.drawable.icon);
		// The listener gets the choices array and the action so it can map a tapped index back to
		// an entry.
		builder.setItems(choices,
				new WeiboDetailItemClickListener(this, action, context, choices));
		// Any exception from creating or showing the dialog is swallowed, so the picker then
		// simply does not appear.
		try {
			builder.create().show();
		} catch (Exception e) {
		}
	}

	private static final byte STATE_NORMAL = 1;

	/**
	 * Reads the loading flag but never sets it; setLoading is the only writer. The method always
	 * returns false.
	 */
	public static boolean loadIfNeeded(WeiboDetailPageView view, Context context) {
		if (!view.loading) {
			view.progressDialog.show();
			new Thread(view.loadTask).start();
		}
		return false;
	}

	/**
	 * Joins all segment texts into one string, then walks the segments again to place spans over
	 * each one's range. For segments "ab" of type 0 and "cde" of type 3, the text is "abcde": "ab"
	 * covers 0 to 2 with no span, and "cde" covers 2 to 5 with a UserClickSpan.
	 */
	public static void setRichText(WeiboDetailPageView view, ArrayList arraylist,
			TextView textview) {
		String s = "";
		for (int i = 0; i < arraylist.size(); i++) {
			RichTextSegment richtextsegment1 = (RichTextSegment) arraylist
					.get(i);
			s = s + richtextsegment1.text;
		}
		SpannableString spannablestring = new SpannableString(s);
		// j is the start and k the exclusive end of the current segment; k carries over as the
		// next segment's start.
		int j = 0;
		int k = 0;
		for (int l = 0; l < arraylist.size(); l++) {
			RichTextSegment richtextsegment = (RichTextSegment) arraylist
					.get(l);
			j = k;
			k += richtextsegment.text.length();
			switch (richtextsegment.type) {
			// For type 1 the segment's own text becomes the URLSpan target.
			case 1:
				spannablestring.setSpan(new URLSpan(richtextsegment.text),
						j, k, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;

			case 2:
			case 3:
				spannablestring.setSpan(new UserClickSpan(view,
						richtextsegment.target), j, k, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;

			default:
				break;
			}

		}
		textview.setText(spannablestring);
		// Without LinkMovementMethod the TextView would not route taps to the spans.
		textview.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Static accessors let helper classes such as the tasks and callbacks reach this view's
	 * private fields.
	 */
	public static void schedulePostDetail(WeiboDetailPageView view,
			BaseActivity activity, WeiboInfo t) {
		view.postDetail(activity, t);
	}

	public static TextView getZhuiText(WeiboDetailPageView view) {
		return view.zhuiText;
	}

	public static MyListView getListView(WeiboDetailPageView view) {
		return view.listView;
	}

	public static RelativeLayout getRepostLayout(WeiboDetailPageView view) {
		return view.repostLayout;
	}

	public static RelativeLayout getCommentLayout(WeiboDetailPageView view) {
		return view.commentLayout;
	}

	public static RelativeLayout getReplyLayout(WeiboDetailPageView view) {
		return view.replyLayout;
	}

	public static Runnable getRefreshTask(WeiboDetailPageView view) {
		return view.refreshTask;
	}

	/**
	 * Each setter returns the value it stored, so a caller can assign and use it in one
	 * expression.
	 */
	public static byte setState(WeiboDetailPageView view, byte state) {
		view.state = state;
		return state;
	}

	public static int setPageIndex(WeiboDetailPageView view, int pageIndex) {
		view.pageIndex = pageIndex;
		return pageIndex;
	}

	public static ActionItem setWeibo(WeiboDetailPageView view, ActionItem weibo) {
		view.weibo = weibo;
		return weibo;
	}

	public static DetailData getDetail(WeiboDetailPageView view) {
		return view.detail;
	}

	public static DetailData setDetail(WeiboDetailPageView view, DetailData detail) {
		view.detail = detail;
		return detail;
	}

	public static DetailLoader setLoader(WeiboDetailPageView view, DetailLoader loader) {
		view.loader = loader;
		return loader;
	}

	public static WeiboListAdapter setPagerA(WeiboDetailPageView view,
			WeiboListAdapter adapter) {
		view.pagerA = adapter;
		return adapter;
	}

	public static boolean setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static int setPageCount(WeiboDetailPageView view, int pageCount) {
		view.pageCount = pageCount;
		return pageCount;
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static WeiboListAdapter setPagerB(WeiboDetailPageView view,
			WeiboListAdapter adapter) {
		view.pagerB = adapter;
		return adapter;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static ActionItem getRetweet(WeiboDetailPageView view) {
		return view.retweet;
	}

	public static Handler getUiHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(WeiboDetailPageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(WeiboDetailPageView view) {
		return view.loadTask;
	}

	public static byte getState(WeiboDetailPageView view) {
		return view.state;
	}

	public static ActionItem getWeibo(WeiboDetailPageView view) {
		return view.weibo;
	}

	public static int getPageIndex(WeiboDetailPageView view) {
		return view.pageIndex;
	}

	public static int getPageCount(WeiboDetailPageView view) {
		return view.pageCount;
	}

	public static DetailLoader getLoader(WeiboDetailPageView view) {
		return view.loader;
	}

	public static WeiboListAdapter getPagerB(WeiboDetailPageView view) {
		return view.pagerB;
	}

	public static WeiboListAdapter getPagerA(WeiboDetailPageView view) {
		return view.pagerA;
	}

	public static ImageView getAvatarView(WeiboDetailPageView view) {
		return view.avatarView;
	}

	public static TextView getNameText(WeiboDetailPageView view) {
		return view.nameText;
	}

	public static TextView getTimeText(WeiboDetailPageView view) {
		return view.timeText;
	}

	public static ImageView getVerifiedIcon(WeiboDetailPageView view) {
		return view.verifiedIcon;
	}

	public static RelativeLayout getContentLayout(WeiboDetailPageView view) {
		return view.contentLayout;
	}

	public static TextView getRepostText(WeiboDetailPageView view) {
		return view.repostText;
	}

	public static TextView getCommentText(WeiboDetailPageView view) {
		return view.commentText;
	}

	public static ImageView getThumbView(WeiboDetailPageView view) {
		return view.thumbView;
	}

	public static TextView getLikeText(WeiboDetailPageView view) {
		return view.likeText;
	}

	public static TextView getShareText(WeiboDetailPageView view) {
		return view.shareText;
	}

	public static TextView getFavText(WeiboDetailPageView view) {
		return view.favText;
	}

	public static TextView getCountText(WeiboDetailPageView view) {
		return view.countText;
	}

}
