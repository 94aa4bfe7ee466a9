/*
 * Handles a tap on a row of the file list by its position in the activity's path list. Row 0 steps
 * up to the parent of its path, a directory row opens that directory, and a file row asks for
 * confirmation in a dialog whose confirm listener receives the file's path.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralvavio.client1260255.FileListActivity;

import java.io.File;

final class FileItemClickListener
        implements View.OnClickListener
{
    final FileListAdapter adapter;
    /**
     * Row index matched against FileListActivity.getPaths; the adapter binds it each time the row
     * view is filled.
     */
    private int position;

    FileItemClickListener(FileListAdapter fileListAdapter, int position)
    {
        this.adapter = fileListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        // A tap at a position at or past the end of the path list does nothing.
        if (FileListActivity.getPaths(adapter.activity).size() > this.position)
        {
            if (this.position == 0)
            {
                File file = new File(FileListActivity.getPaths(adapter.activity).get(this.position));
                // A path with no parent, such as "/", leaves the listing unchanged; for "/a/b" the
                // listing switches to "/a" and its entries.
                if (file.getParent() != null)
                    FileListActivity.showDirectory(adapter.activity, file.getParent(), file.getParentFile().listFiles());
            }
            else
            {
                File file = new File(FileListActivity.getPaths(adapter.activity).get(this.position));
                if (file.isDirectory())
                {
                    FileListActivity.showDirectory(adapter.activity, file.getAbsolutePath(), file.listFiles());
                }
                else
                {
                    String path = FileListActivity.getPaths(adapter.activity).get(this.position);
                    new AlertDialog.Builder(view.getContext()).setIcon(2130837615).setTitle(2131165219).setMessage(2131165363).setPositiveButton(2131165216, new FileConfirmListener(this, path)).setNegativeButton(2131165217, new FileCancelListener(this)).show();
                }
            }
        }
    }
}
