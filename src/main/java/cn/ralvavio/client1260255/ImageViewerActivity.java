package cn.ralvavio.client1260255;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ImageFetchTask;
import unnamed.ImageListAdapter;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerCloseListener;
import unnamed.ImageViewerController;
import unnamed.ImageViewerToolbarListener;
import unnamed.ImageViewerTouchFocusListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;

/** Shows the picture named by the "SourceID" extra, with a menu (home, reload) that hides itself. */
public class ImageViewerActivity extends Activity {
	public WebView webView;
	public ImageViewerController controller;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		MyApplication.addActivity(this);
		FrameLayout root = new FrameLayout(this);
		webView = new WebView(this);
		webView.setWebViewClient(new ImageViewerWebClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ImageViewerTouchFocusListener(this));
		root.addView(webView);

		LinearLayout toolbar = new LinearLayout(this);
		toolbar.setOrientation(LinearLayout.VERTICAL);
		toolbar.setBackgroundColor(0xCC000000);
		toolbar.setOnTouchListener(new ImageViewerTouchListener(this));
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		items.add(menuItem(100));
		items.add(menuItem(105));
		ListView list = new ListView(this);
		list.setAdapter(new ImageListAdapter(this, this, items));
		toolbar.addView(list, new LinearLayout.LayoutParams(-1, -2));
		TextView close = button(R.string.close);
		close.setOnClickListener(new ImageViewerCloseListener(this));
		toolbar.addView(close);
		root.addView(toolbar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));

		TextView toggle = button(R.string.options_title);
		toggle.setOnClickListener(new ImageViewerToolbarListener(this));
		root.addView(toggle, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.RIGHT));
		setContentView(root);
		controller = new ImageViewerController(toolbar);
		controller.keepVisible();
		new ImageFetchTask(this, getSourceId(this)).execute();
	}

	private ActionItem menuItem(int menuType) {
		ActionItem item = new ActionItem();
		item.menuType = menuType;
		return item;
	}

	private TextView button(int text) {
		TextView b = new TextView(this);
		b.setText(text);
		b.setTextColor(0xFFFFFFFF);
		b.setBackgroundColor(0xCC000000);
		b.setPadding(20, 10, 20, 10);
		return b;
	}

	@Override
	protected void onDestroy() {
		MyApplication.removeActivity(this);
		super.onDestroy();
	}

	public static String getSourceId(ImageViewerActivity a) {
		return a.getIntent().getStringExtra("SourceID");
	}
}
