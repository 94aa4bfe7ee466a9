/*
 * Builds the file browser screen: inflates its layout into this RelativeLayout and hands the found
 * ListView to the activity. It then clears the header title and lists the root directory "/".
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralvavio.client1260255.FileListActivity;

import java.io.File;

public final class FileListView
        extends RelativeLayout
{
    public FileListView(FileListActivity paramFileListActivity, Context paramContext)
    {
        super(paramContext);
        inflate(paramContext, 2130903051, this);
        paramFileListActivity.listView = ((ListView)findViewById(2131296307));
        paramFileListActivity.setHeaderTitle(null, null);
        FileListActivity.showDirectory(paramFileListActivity, "/", new File("/").listFiles());
    }
}
