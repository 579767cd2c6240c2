/*
 * Loads one page of the list, 20 items per request, from the list module's URL. It stores the
 * result and paging state on the MListView and then calls postRefresh. Toasts for failures are
 * posted through the view's handler instead of being shown from this method.
 */
package unnamed;

import iskuld.com.client993540.view.MListView;

public final class ListLoadTask implements Runnable
{
    final MListView view;

    public ListLoadTask(MListView mlistview)
    {
    	view = mlistview;
    }

    public final void run()
    {
        try
        {
        	// The result is stored on the view before it is checked, because ToastMessageTask
        	// later reads its status message from the view.
        	MListView.setLoadResult(view, AppLog.load(MListView.getActivity(view), MListView.getListModule(view).listUrl, MListView.getPageIndex(view), 20));
            if (!MListView.getLoadResult(view).status.success)
            {
            	// A failed status shows the server message. Nothing else changes, so the page
            	// index and the items stay as they were.
            	MListView.getHandler(view).post(new ToastMessageTask(this));
            }
            else
            {
                // A successful but empty page updates nothing and triggers no refresh.
                if (MListView.getLoadResult(view).items.size() > 0)
                {
                    if (MListView.getLoadResult(view).paging != null)
                    {
                    	MListView.setPageIndex(view, MListView.getLoadResult(view).paging.pageIndex);
                    	MListView.setPageCount(view, MListView.getLoadResult(view).paging.pageCount);
                        // The last page is reached when the returned index equals the count, for
                        // example page 3 of 3. Without paging data, the index, the count and
                        // isLastPage keep their old values.
                        if (MListView.getPageIndex(view) == MListView.getPageCount(view))
                        {
                        	MListView.getListView(view).isLastPage = true;
                        }
                        else
                        {
                        	MListView.getListView(view).isLastPage = false;
                        }
                    }
                    MListView.postRefresh(view);
                }
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            // Any exception in loading or parsing is printed and its message shown in a short
            // toast.
            MListView.getHandler(view).post(new ToastErrorTask(this, exception));
        }
    }
}
