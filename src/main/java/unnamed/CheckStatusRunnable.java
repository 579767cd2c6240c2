/*
 * Runs off the UI thread to request a status for a recommended item. It posts a ShowErrorRunnable
 * or a ShowSuccessRunnable to the page's handler, depending on the reply's success flag. It
 * reaches the page and the item through the RecommendFavoriteListener that created it.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopDetailPageView;

final class CheckStatusRunnable
        implements Runnable
{

    CheckStatusRunnable(RecommendFavoriteListener recommendfavoritelistener)
    {
        owner = recommendfavoritelistener;
    }

    @Override
    public final void run()
    {
        try
        {
            ActionStatus actionstatus = AppLog.requestStatus(WeShopDetailPageView.getActivity(owner.adapter.detailView), owner.item.itemId);
            if(!actionstatus.success)
            {
                ShowErrorRunnable showerrorrunnable = new ShowErrorRunnable(this, actionstatus);
                WeShopDetailPageView.getHandler(owner.adapter.detailView).post(showerrorrunnable);
            } else
            {
                ShowSuccessRunnable showsuccessrunnable = new ShowSuccessRunnable(this);
                WeShopDetailPageView.getHandler(owner.adapter.detailView).post(showsuccessrunnable);
            }
        }
        catch(Exception exception)
        {
            // Failures are only logged. Nothing is posted, so the user sees no reply.
            exception.printStackTrace();
        }
    }

    final RecommendFavoriteListener owner;
}
