/*
 * Loads a list for an action off the main thread, then either opens it in a new BaseActivity
 * screen or builds a list view inside a given layout. The constructor shows a cancelable spinner
 * at once. doInBackground calls loadData, which stores the result in the data field. onPostExecute
 * then runs on the main thread, reads that field, picks the outcome by mode and finally dismisses
 * the spinner. Failures reach the user through ActionLauncher.postMessage, either from loadData's
 * catch or from the status carried by the loaded data.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralvavio.client1260255.BaseActivity;
import cn.ralvavio.client1260255.component.LayoutRelative;
import cn.ralvavio.client1260255.view.CListFullView;
import cn.ralvavio.client1260255.view.CListGalleryView;
import cn.ralvavio.client1260255.view.CListGridImgTxtView;
import cn.ralvavio.client1260255.view.CListGridView;
import cn.ralvavio.client1260255.view.CListMapView;
import cn.ralvavio.client1260255.view.CListView;
import cn.ralvavio.client1260255.view.CShakeView;

/**
 * Raw AsyncTask: arguments and result are plain Object, so onPostExecute receives whatever
 * loadData returned, a ListInfo or null.
 */
public final class ActionDataLoadTask extends AsyncTask
{
    private ListInfo data;
    private Context context;
    /**
     * Shown by the constructor and dismissed at the end of onPostExecute, and also in loadData
     * when the load throws.
     */
    private ProgressDialog progressDialog;
    private ActionItem action;
    /**
     * Starts null because the constructor's intent argument is not stored; it is built fresh in
     * onPostExecute when mode is zero or more.
     */
    private Intent intent;
    /**
     * 0 starts BaseActivity and 1 starts it for a result with request code 60234. A negative value
     * adds a view to layout instead, and any other positive value builds the intent but starts
     * nothing.
     */
    private int mode;
    private InnerItem innerItem;
    /**
     * Container and layout params for the inline view; they are read only when mode is negative.
     */
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;
    private String url;
    
    @Override
    protected final Object doInBackground(Object[] params)
    {
    	// Runs on the worker thread and ignores params, so execute may be given an empty array.
    	return this.loadData();
    }
    
    @Override
    protected final void onPostExecute(Object list)
    {	
    	// The argument is not used further. Every decision below reads this.data, which loadData
    	// filled.
    	// Nothing is shown if the load failed, was unsuccessful, or returned no items and no extra
    	// items. A null data means loadData already posted the exception message.
    	if (this.data == null || !this.data.status.success
    		 || (this.data.results.size() == 0 && this.data.images.size() == 0))
    	{
    		if (this.data != null)
    		{
    			// Reached when data exists but failed or is empty; its own status message is shown
    			// together with the status object.
    			ActionLauncher.postMessage((Activity)this.context, this.data.status.message, this.data.status);
    		}
    	}
    	else
    	{
    		if (this.mode >= 0)
    		{
				// Everything the new screen needs travels as extras: the list, the action with its
				// ids and parameter, and the inner item.
				this.intent = new Intent(this.context, BaseActivity.class);
				this.intent.putExtra("ListInfo", this.data);
				this.intent.putExtra("ActionItem", this.action);
				this.intent.putExtra("ZID", this.action.zid);
				this.intent.putExtra("ActionID", this.action.actionId);
				this.intent.putExtra("SourceID", this.action.sourceId);
				this.intent.putExtra("ActionParam", this.action.actionParam);
				this.intent.putExtra("InnerItem", this.innerItem);
				// Without keepHistory, the opened screen is flagged to be dropped from the back
				// stack once the user leaves it.
				if (!this.action.keepHistory)
				{
					this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}
				if (this.mode == 0)
				{
					this.context.startActivity(this.intent);
				}
				else if (this.mode == 1)
				{
					((Activity)this.context).startActivityForResult(this.intent, 60234);
				}            				
    		}
    		else
    		{
                // Each style builds a view, applies the caller's layout params, binds it with the
                // context cast to BaseActivity and adds it to layout. Styles 5 and 6 and any
                // unlisted value all end up as a CListView.
                switch (this.action.listStyle)
                {
                    case 1:
                        CListGridView glist = new CListGridView(this.context);
                        glist.setLayoutParams(this.layoutParams);
                        glist.bind((BaseActivity)this.context, this.action, this.data);
                        layout.addView(glist);
                        break;
                    case 2:
                        CListGalleryView klist = new CListGalleryView(this.context);
                        klist.setLayoutParams(this.layoutParams);
                        klist.bind((BaseActivity)this.context, this.action, this.data);
                        layout.addView(klist);
                        break;
                    case 3:
                        CListGridImgTxtView ilist = new CListGridImgTxtView(this.context);
                        ilist.setLayoutParams(this.layoutParams);
                        ilist.bind((BaseActivity)this.context, this.action, this.data);
                        layout.addView(ilist);
                        break;
                    case 4:
                        CListFullView flist = new CListFullView(this.context);
                        flist.setLayoutParams(this.layoutParams);
                        flist.bind((BaseActivity)this.context, this.action, this.data);
                        layout.addView(flist);
                        break;
                    case 5:
                        CListView nlist = new CListView(this.context);
                        nlist.setLayoutParams(this.layoutParams);
                        nlist.bind((BaseActivity)this.context, this.action, this.data);
                        layout.addView(nlist);
                        break;
                    case 6:
                    	CListView vlist = new CListView(this.context);
                        vlist.setLayoutParams(this.layoutParams);
                        vlist.bind((BaseActivity)this.context, this.action, this.data);
                        layout.addView(vlist);
                        break;
                    case 10:
                    	// Style 10 shows a map only when a configured string resource equals "1",
                    	// otherwise a plain list. The map view is bound to the data without the
                    	// action.
                    	if (this.context.getString(2131165515).equals("1"))
                        {
                            CListMapView mlist = new CListMapView(this.context);
                            mlist.setLayoutParams(this.layoutParams);
                            mlist.bind((BaseActivity)this.context, this.data);
                            layout.addView(mlist);
                        }
                        else
                        {
                            CListView nnlist = new CListView(this.context);
                            nnlist.setLayoutParams(this.layoutParams);
                            nnlist.bind((BaseActivity)this.context, this.action, this.data);
                            layout.addView(nnlist);
                        }
                        break;
                    // These four styles share a view bound to the action alone, though the data
                    // still had to be non-empty to reach this branch.
                    case 11:
                    case 12:
                    case 18:
                    case 19:
                        CShakeView dlist = new CShakeView(this.context);
                        dlist.setLayoutParams(this.layoutParams);
                        dlist.bind((BaseActivity)this.context, this.action);
                        layout.addView(dlist);
                        break;
                    default:
                        CListView tlist = new CListView(this.context);
                        tlist.setLayoutParams(this.layoutParams);
                        tlist.bind((BaseActivity)this.context, this.action, this.data);
                        layout.addView(tlist);
                        break;
                }
    		}
    	}
        // Reached on every path, so the spinner closes whether the list was shown, reported or
        // missing.
        this.progressDialog.dismiss();
    	super.onPostExecute(list);	
    }
        
	/**
	 * Must be called where a dialog can be shown, because the spinner appears here before the task
	 * runs. Back or an outside touch can dismiss it, but no cancel listener is set here, so that
	 * alone does not stop the load.
	 */
	public ActionDataLoadTask(Context context, ActionItem action, Intent intent,
			 String url, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
	{
        this.context = context;
        this.action = action;
        this.intent = null;
        this.mode = mode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = layoutParams;
        this.url = url;
        this.progressDialog = new ProgressDialog(this.context);
	    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	    this.progressDialog.setMessage(this.context.getString(2131165372));
	    this.progressDialog.setCancelable(true);
	    this.progressDialog.setCanceledOnTouchOutside(true);
	    this.progressDialog.show();
	}
	    
	/**
	 * Calls AppUtils.loadListInfo with the fixed arguments 1, 0 and false alongside the action and
	 * url. On an exception the trace is printed, the spinner is closed and the message is posted
	 * with a null status. Data then keeps its earlier value, which is null on a first run.
	 */
	private ListInfo loadData()
	{	    		
    	try
    	{
    		this.data = AppUtils.loadListInfo(this.context, this.action, this.url, 1, 0, false);
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
            this.progressDialog.dismiss();
            ActionLauncher.postMessage((Activity)this.context, e.getMessage(), null);
    	}
        return this.data;
	}
}
