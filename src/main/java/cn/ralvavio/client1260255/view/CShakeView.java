/*
 * Shows a shake hint, listens to the accelerometer while attached, and on a shake loads a result
 * off the UI thread and shows it in one of four views inside a result panel that starts hidden.
 * The sensor listener feeds a ShakeTrigger built on this view. startShake marks the view busy and
 * runs a ShakeLoadTask on a new thread, which has loadResult for the fetch and handler() for
 * reaching the main thread. showResult clears the busy flag. bind must run before any shake, since
 * loadResult and showResult use the activity, action and shake type it stores.
 */
package cn.ralvavio.client1260255.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvavio.client1260255.BaseActivity;
import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.ListInfo;
import unnamed.MapResult;
import unnamed.ShakeHelper;
import unnamed.ShakeLoadTask;
import unnamed.ShakeSensorListener;
import unnamed.ShakeTrigger;
import unnamed.SoundPlayer;

/**
 * Shake the phone to get an image, text, coupon or gift result; the next shake hides it.
 */
public class CShakeView extends LinearLayout
{
	private BaseActivity activity;
	private ActionItem action;
	/**
	 * Copied from the action's listStyle in bind; showResult uses 11 for the image view, 18 for
	 * the coupon view, 19 for the gift view and any other value for the text view.
	 */
	private int shakeType;
	/**
	 * True from startShake until showResult finishes, whether the load succeeded or failed;
	 * isShaking exposes it to the helpers.
	 */
	private boolean shaking;
	private TextView hintView;
	private LinearLayout resultPanel;
	private ImageView imageResultView;
	private TextView textResultView;
	private TextView couponResultView;
	private TextView giftResultView;
	private Animation hideAnimation = new AlphaAnimation(1f, 0f);
	private SoundPlayer soundPlayer;
	private ShakeHelper shakeHelper = new ShakeHelper(this);
	private ShakeTrigger shakeTrigger = new ShakeTrigger(this);
	private ShakeSensorListener sensorListener = new ShakeSensorListener(shakeTrigger);
	/**
	 * Bound to the main looper, so work posted from the loader thread runs on the UI thread
	 * whichever thread built the view.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	public CShakeView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		soundPlayer = new SoundPlayer(context);
		hideAnimation.setDuration(300);
		hintView = new TextView(context);
		hintView.setText("摇一摇手机");
		hintView.setPadding(20, 40, 20, 20);
		addView(hintView);
		resultPanel = new LinearLayout(context);
		resultPanel.setOrientation(VERTICAL);
		resultPanel.setVisibility(View.GONE);
		addView(resultPanel);
		imageResultView = new ImageView(context);
		textResultView = new TextView(context);
		couponResultView = new TextView(context);
		giftResultView = new TextView(context);
		View[] views = {imageResultView, textResultView, couponResultView, giftResultView};
		for (View v : views) resultPanel.addView(v);
	}

	public void bind(BaseActivity activity, ActionItem action)
	{
		this.activity = activity;
		this.action = action;
		shakeType = action.listStyle;
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		SensorManager sm = (SensorManager)getContext().getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Devices without an accelerometer get no listener, so the sensor never triggers a shake;
		// onDetachedFromWindow removes the listener again.
		if (sensor != null) sm.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		((SensorManager)getContext().getSystemService(Context.SENSOR_SERVICE)).unregisterListener(sensorListener);
	}

	public void startShake()
	{
		// Set before the thread starts, so the flag is already up while the load runs.
		shaking = true;
		new Thread(new ShakeLoadTask(this)).start();
	}

	/** On the loader thread: the shake result for the action. */
	public ListInfo loadResult() throws Exception
	{
		return AppUtils.loadListInfo(activity, action, "", 1, 0, true);
	}

	public Handler handler()
	{
		return handler;
	}

	/** On the UI thread: shows the view for the shake type with the first result. */
	public void showResult(ListInfo data, Exception error)
	{
		// All four result views are hidden first, so only the one chosen below is visible.
		for (View v : new View[] {imageResultView, textResultView, couponResultView, giftResultView}) v.setVisibility(View.GONE);
		// error is tested first, so data may be null whenever an error is passed.
		if (error != null || !data.status.success || data.results.size() == 0)
		{
			// The message is picked in this order: the exception's message, else a fixed retry
			// hint when the status message is empty, else the status message.
			textResultView.setText(error != null ? error.getMessage() : data.status.message.equals("") ? "什么也没摇到，再试一次" : data.status.message);
			textResultView.setVisibility(View.VISIBLE);
		}
		else
		{
			MapResult r = (MapResult)data.results.get(0);
			// Title and subtitle are converted from HTML and joined by a newline, and an empty
			// subtitle leaves only the title: title "A" with subtitle "B" gives "A\nB", while
			// subtitle "" gives "A".
			String text = Html.fromHtml(r.title) + (r.subtitle.equals("") ? "" : "\n" + Html.fromHtml(r.subtitle));
			switch (shakeType)
			{
				case 11:
					activity.imageLoader.loadImage(activity, AppUtils.getImageUrl(activity, r.imageUrl, 0, 0), imageResultView, activity.placeholder, 0, 0, null, 0);
					imageResultView.setVisibility(View.VISIBLE);
					break;
				case 18:
					couponResultView.setText("优惠券：" + text);
					couponResultView.setVisibility(View.VISIBLE);
					break;
				case 19:
					giftResultView.setText("礼品：" + text);
					giftResultView.setVisibility(View.VISIBLE);
					break;
				default:
					textResultView.setText(text);
					textResultView.setVisibility(View.VISIBLE);
			}
		}
		// Runs after both branches, so a finished load always shows the panel and clears the busy
		// flag.
		resultPanel.setVisibility(View.VISIBLE);
		shaking = false;
	}

	public void hideResult()
	{
		resultPanel.setVisibility(View.GONE);
	}

	/**
	 * These static accessors give the shake helpers read access to this view's private widgets and
	 * state.
	 */
	public static boolean isShaking(CShakeView v)
	{
		return v.shaking;
	}

	public static View getResultPanel(CShakeView v)
	{
		return v.resultPanel;
	}

	public static int getShakeType(CShakeView v)
	{
		return v.shakeType;
	}

	public static View getImageResultView(CShakeView v)
	{
		return v.imageResultView;
	}

	public static View getTextResultView(CShakeView v)
	{
		return v.textResultView;
	}

	public static View getCouponResultView(CShakeView v)
	{
		return v.couponResultView;
	}

	public static View getGiftResultView(CShakeView v)
	{
		return v.giftResultView;
	}

	public static Animation getHideAnimation(CShakeView v)
	{
		return v.hideAnimation;
	}

	public static View getHintView(CShakeView v)
	{
		return v.hintView;
	}

	public static SoundPlayer getSoundPlayer(CShakeView v)
	{
		return v.soundPlayer;
	}

	public static ShakeHelper getShakeHelper(CShakeView v)
	{
		return v.shakeHelper;
	}
}
