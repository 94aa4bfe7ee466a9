/*
 * On click, returns the stored path to the adapter's activity as a file Uri with RESULT_OK and
 * finishes that activity. Wrapping the path in a File lets Uri.fromFile build a file-scheme Uri.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class FileConfirmListener implements DialogInterface.OnClickListener {
	private FileItemClickListener owner;
	private String path;

	FileConfirmListener(FileItemClickListener owner, String path) {
		this.owner = owner;
		this.path = path;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.adapter.activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
		owner.adapter.activity.finish();
	}
}
