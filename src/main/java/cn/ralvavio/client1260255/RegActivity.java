/*
 * Registration screen; RegFormView, given this activity as context and owner, supplies all layout
 * and behavior.
 */
package cn.ralvavio.client1260255;

import android.os.Bundle;

import unnamed.RegFormView;

/** Registration; on success RegTask returns RESULT_OK and finishes. */
public class RegActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new RegFormView(this, this));
	}
}
