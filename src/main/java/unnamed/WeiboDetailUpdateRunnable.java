/*
 * Appends a newly loaded page of comments to one of two list adapters, chosen by the view's state,
 * then closes the progress dialog. State 1 fills pager B, state 2 fills pager A, and any other
 * state only closes the dialog. Each branch removes the trailing entry, adds the new items,
 * appends a fresh loading row when another page exists, and notifies the adapter.
 */
package unnamed;

import cn.ralvavio.client1260255.view.WeiboDetailPageView;

import java.util.ArrayList;

final class WeiboDetailUpdateRunnable implements Runnable
{
	private DetailRefreshTask loader;
	
	WeiboDetailUpdateRunnable(DetailRefreshTask loader)
	{
		super();
		this.loader = loader;
	}
	
	@Override
	public final void run()
	{
	    switch(WeiboDetailPageView.getState(this.loader.view))
	    {
	    case 1:
	        // An empty page changes nothing, so the current last row stays in place.
	        if (WeiboDetailPageView.getLoader(this.loader.view).data.comments.items.size() > 0)
	        {
	            try
	            {
	                // Drops the adapter's last entry, which is where the loading row is appended
	                // after each page that has a successor.
	                WeiboDetailPageView.getPagerB(this.loader.view).items.remove(
	                		WeiboDetailPageView.getPagerB(this.loader.view).getCount() - 1);
	                
	                for (ListItem item: (ArrayList<ListItem>) WeiboDetailPageView.getLoader(this.loader.view).data.comments.items)
	                {
	                	WeiboDetailPageView.getPagerB(this.loader.view).items.add(item);
	                }
	                if (WeiboDetailPageView.getLoader(this.loader.view).data.comments.nextPage != null)
	                {
	                	WeiboDetailPageView.getPagerB(this.loader.view).items.add(
	                			new LoadingItem(WeiboDetailPageView.getActivity(this.loader.view).getString(2131165306)));
	                	// The next page index is the loader's current page plus one; for example,
	                	// after page 1 loads it becomes 2.
	                	WeiboDetailPageView.setPageIndex(this.loader.view, WeiboDetailPageView.getLoader(this.loader.view).paging.current + 1);
	                }
	                WeiboDetailPageView.getPagerB(this.loader.view).notifyDataSetChanged();	                
	            }
	            catch(Exception e)
	            {
	            	// Any failure in this block is only printed; items already removed or added
	            	// stay, and the dialog is still closed below.
	            	e.printStackTrace();
	            }
	        }
	        break;
	    case 2:
	        if (WeiboDetailPageView.getLoader(this.loader.view).data.comments.items.size() > 0)
	        {
	            try
	            {
	                WeiboDetailPageView.getPagerA(this.loader.view).items.remove(
	                		WeiboDetailPageView.getPagerA(this.loader.view).getCount() - 1);
	                
	                for (ListItem item: (ArrayList<ListItem>) WeiboDetailPageView.getLoader(this.loader.view).data.comments.items)
	                {
	                	WeiboDetailPageView.getPagerA(this.loader.view).items.add(item);
	                }
	                if (WeiboDetailPageView.getLoader(this.loader.view).data.comments.nextPage != null)
	                {
	                	WeiboDetailPageView.getPagerA(this.loader.view).items.add(
	                			new LoadingItem(WeiboDetailPageView.getActivity(this.loader.view).getString(2131165306)));
	                	// This branch stores the same next index through setPageCount instead of
	                	// setPageIndex.
	                	WeiboDetailPageView.setPageCount(this.loader.view, WeiboDetailPageView.getLoader(this.loader.view).paging.current + 1);
	                }
	                WeiboDetailPageView.getPagerA(this.loader.view).notifyDataSetChanged();	                
	            }
	            catch(Exception e)
	            {
	            	e.printStackTrace();
	            }
	        }
	        break;
	    }
	    // Reached for every state, including after an exception caught above, so the spinner
	    // closes once the update attempt ends.
	    WeiboDetailPageView.getProgressDialog(this.loader.view).dismiss();
	}
}
