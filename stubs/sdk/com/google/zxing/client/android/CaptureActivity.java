// Stand-in for zxing's com.google.zxing.client.android.CaptureActivity (QR scanner): there is no camera here,
// so it says so, answers RESULT_CANCELED and closes.
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class CaptureActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Toast.makeText(this, "没有可用的摄像头，无法扫描", Toast.LENGTH_LONG).show();
		setResult(RESULT_CANCELED);
		finish();
	}
}
