package cn.ralvavio.client1260255;

import android.os.Bundle;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FileListAdapter;
import unnamed.FileListView;

/** A file browser from "/"; a confirmed file comes back as the result's data Uri. */
public class FileListActivity extends BaseActivity {
	public ListView listView;
	private ArrayList<String> paths = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new FileListView(this, this));
	}

	/** Index 0 is the directory itself (the "up" row), then its children. */
	public static ArrayList<String> getPaths(FileListActivity a) {
		return a.paths;
	}

	public static void showDirectory(FileListActivity a, String dir, File[] files) {
		a.paths.clear();
		a.paths.add(dir);
		if (files != null) {
			Arrays.sort(files);
			for (File f : files)
				a.paths.add(f.getAbsolutePath());
		}
		a.listView.setAdapter(new FileListAdapter(a, a, new ArrayList<String>(a.paths)));
		a.setHeaderTitle(dir, null);
	}
}
