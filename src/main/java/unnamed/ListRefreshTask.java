/*
 * Merges the last loaded page into the list view's items and attaches or refreshes the adapter. It
 * relies on the page index and load result that ListLoadTask stored.
 */
package unnamed;

import iskuld.com.client993540.view.MListView;

public final class ListRefreshTask implements Runnable
{
    private MListView view;
    
    public ListRefreshTask(MListView mlistview)
    {
        view = mlistview;
    }

    public final void run()
    {
    	int pageIndex = MListView.getPageIndex(view);
        // Page 1 replaces the list and later pages append to it. For example, loading pages 1, 2
        // and 3 in order gives page 1's items followed by those of pages 2 and 3.
        if (pageIndex > 1)
        {
        	MListView.getItems(view).addAll(MListView.getLoadResult(view).items);
        }
        else
        {
        	MListView.setItems(view, MListView.getLoadResult(view).items);
        }

        // The adapter is created and attached only once. Later runs reuse it.
        if (MListView.getListAdapter(view) == null)
        {
        	MListView.setListAdapter(view, new ListItemAdapter(view, MListView.getActivity(view), MListView.getPager(view), MListView.getItems(view)));
        	MListView.getListView(view).setAdapter(MListView.getListAdapter(view));
        }
        else
        {
        	// The adapter's list is repointed at the view's current items before notifying,
        	// because setItems on page 1 may have installed a different list object.
        	MListView.getListAdapter(view).items = MListView.getItems(view);
        	MListView.getListAdapter(view).notifyDataSetChanged();
        }
    }
}
