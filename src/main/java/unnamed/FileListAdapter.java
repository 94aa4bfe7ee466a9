/*
 * Adapts a list of path strings to the rows of a file browser for FileListActivity. Each bound row
 * gets an alternating background, an icon and a name, and file rows also get a modified time and
 * size line. Each bound row also gets new touch and click listeners that carry its position. Row 0
 * is drawn as a fixed entry. The other rows read their file from the activity's path list at the
 * same index, so that list must line up with files.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvavio.client1260255.FileListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter
        extends BaseAdapter
{
    final FileListActivity activity;
    /**
     * Row layout resource inflated for each new row.
     */
    private int layoutId;
    private LayoutInflater inflater;
    /**
     * Path strings assigned as passed in, without a copy; getCount, getItem and getView read this
     * list directly.
     */
    private ArrayList files;

    public FileListAdapter(FileListActivity fileListActivity, Context context, ArrayList paramArrayList)
    {
        this.activity = fileListActivity;
        this.files = paramArrayList;
        this.layoutId=2130903073;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
    }

    @Override
    public final int getCount()
    {
        return this.files.size();
    }

    @Override
    public final Object getItem(int paramInt)
    {
        return this.files.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt)
    {
        // The position doubles as the id, so an id follows the row slot rather than the entry.
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        View localView = paramView;
        // Reuses the recycled row when one is passed; otherwise inflates without attaching, since
        // the ListView attaches it.
        if (paramView == null)
            localView = this.inflater.inflate(this.layoutId, paramViewGroup, false);
        // A null entry returns the view unbound, so a recycled view keeps whatever it last showed.
        if (((String)this.files.get(paramInt)) != null)
        {
            // alternate row colours
            if (paramInt % 2 == 1)
                localView.setBackgroundColor(localView.getResources().getColor(2131230752));
            else
                localView.setBackgroundColor(localView.getResources().getColor(2131230753));
            localView.setOnTouchListener(new FileItemTouchListener(this, paramInt));
            TextView localTextView = (TextView)localView.findViewById(2131296425);
            localTextView.setVisibility(View.VISIBLE);
            // Positions above 0 show a real file or directory taken from the activity's path list.
            if (paramInt > 0)
            {
                File localFile = new File((String)FileListActivity.getPaths(activity).get(paramInt));
                if (localFile.isDirectory())
                {
                    ((ImageView)localView.findViewById(2131296435)).setImageDrawable(localView.getResources().getDrawable(2130837618));
                    // Directories hide the detail line.
                    localView.findViewById(2131296438).setVisibility(View.GONE);
                }
                else
                {
                    ((ImageView)localView.findViewById(2131296435)).setImageDrawable(localView.getResources().getDrawable(2130837620));
                    TextView detailView = (TextView)localView.findViewById(2131296438);
                    Date modified = new Date(localFile.lastModified());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(modified);
                    // Calendar.MONTH counts from 0, hence the +1; the result has the form
                    // year-month-day hour:minute with zero-padded fields.
                    String dateText = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", Integer.valueOf(calendar.get(Calendar.YEAR)), Integer.valueOf(calendar.get(Calendar.MONTH) + 1), Integer.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY)), Integer.valueOf(calendar.get(Calendar.MINUTE)));
                    long size = localFile.length();
                    String sizeText;
                    // Sizes use whole units with integer division: 500 gives 500 with the byte
                    // suffix, 1536 gives 1KB, and 5000000 gives 5000000/1024 = 4882, then
                    // 4882/1024 = 4, so 4MB.
                    if (size < 1024L)
                        sizeText = String.format("%d字节", Long.valueOf(size));
                    else if (size < 1048576L)
                        sizeText = String.format("%dKB", Long.valueOf(size / 1024L));
                    else
                        sizeText = String.format("%dMB", Long.valueOf(size / 1024L / 1024L));
                    detailView.setText(dateText + "    " + sizeText);
                    detailView.setVisibility(View.VISIBLE);
                }
                localTextView.setText(localFile.getName());
            }
            else
            {
                // the first row leads to the parent directory
                ((ImageView)localView.findViewById(2131296435)).setImageDrawable(localView.getResources().getDrawable(2130837619));
                localTextView.setText(2131165315);
                localView.findViewById(2131296438).setVisibility(View.GONE);
            }
            // Keeps every row at least two lines tall, whether or not the detail line shows.
            localTextView.setMinLines(2);
            localView.findViewById(2131296436).setVisibility(View.GONE);
            // Listeners are replaced on each bind, so a recycled view reports its current
            // position.
            localView.setOnClickListener(new FileItemClickListener(this, paramInt));
        }
        return localView;
    }
}
