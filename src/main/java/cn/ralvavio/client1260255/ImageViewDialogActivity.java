package cn.ralvavio.client1260255;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AppUtils;
import unnamed.ImageDialogOpenListener;

/** A small preview of the "SourceID" picture with a button that opens the full viewer. */
public class ImageViewDialogActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.addActivity(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		WebView preview = new WebView(this);
		preview.loadDataWithBaseURL(null, "<html><body style='margin:0'><img style='width:100%' src='"
				+ AppUtils.getImageUrl(this, getSourceId(this), 0, 0) + "'/></body></html>", "text/html", "utf-8", null);
		root.addView(preview, new LinearLayout.LayoutParams(-1, (int) (200 * getResources().getDisplayMetrics().density)));
		TextView open = new TextView(this);
		open.setText(R.string.open_in_viewer);
		open.setPadding(20, 20, 20, 20);
		open.setOnClickListener(new ImageDialogOpenListener(this));
		root.addView(open);
		setContentView(root);
	}

	@Override
	protected void onDestroy() {
		MyApplication.removeActivity(this);
		super.onDestroy();
	}

	public static String getSourceId(ImageViewDialogActivity a) {
		return a.getIntent().getStringExtra("SourceID");
	}
}
