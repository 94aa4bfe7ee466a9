/*
 * Hands the result of the file-picking activity to the callback the content view keeps waiting. A
 * cancelled result or a missing intent delivers null, so the waiting callback is answered even
 * when nothing was picked. The field is then cleared, so a later result with request code 1 is
 * ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.ralvavio.client1260255.view.ContentShowView;

/**
 * Answers the content view's waiting file input with the picked file (request code 1), then clears it.
 */
public final class ContentUploadResultListener implements ActivityResultCallback {
	private ContentShowView contentView;

	public ContentUploadResultListener(ContentShowView contentShowView) {
		this.contentView = contentShowView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && ContentShowView.getUploadCallback(this.contentView) != null) {
			ContentShowView.getUploadCallback(this.contentView).onReceiveValue(data != null && resultCode == Activity.RESULT_OK ? data.getData() : null);
			ContentShowView.setUploadCallback(this.contentView, null);
		}
	}
}
