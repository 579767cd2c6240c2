/*
 * Runs off the UI thread and flips the product's favourite state on the server, choosing remove or
 * add from the page's favourited flag. Removal goes through AppLog.removeFavorite. Adding builds
 * the add URL here and parses the reply into a FavoriteResult. On success it adjusts favoriteCount
 * and posts the matching success runnable to the page's handler. On failure it posts a runnable
 * that shows the server's message. The progress dialog that FavoriteClickListener shows is closed
 * in both the normal and the exception path.
 */
package unnamed;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.view.WeShopDetailPageView;

final class FavoriteToggleTask
        implements Runnable
{

    FavoriteToggleTask(FavoriteClickListener favoriteclicklistener)
    {
        owner = favoriteclicklistener;
    }

    @Override
    public final void run()
    {
        try
        {
            // The flag is read on this thread when the task starts. The success runnables later
            // set it to the new state.
            if(WeShopDetailPageView.getProductData(owner.detailView).detail.favorited)
            {
                // The product's item id and group id together name the favourite to remove.
                FavoriteResult favoriteresult1 = AppLog.removeFavorite(WeShopDetailPageView.getActivity(owner.detailView), WeShopDetailPageView.getProductData(owner.detailView).detail.itemId, WeShopDetailPageView.getProductData(owner.detailView).detail.groupId);
                if(!favoriteresult1.error.success)
                {
                    FavoriteAddFailRunnable favoriteaddfailrunnable = new FavoriteAddFailRunnable(this, favoriteresult1);
                    WeShopDetailPageView.getHandler(owner.detailView).post(favoriteaddfailrunnable);
                } else
                {
                    // The count changes only once the server has taken the change.
                    DetailData detaildata = WeShopDetailPageView.getProductData(owner.detailView);
                    // The count is lowered on this thread before the runnable is posted, so the
                    // posted code sees the new value. For example, 7 becomes 6.
                    detaildata.detail.favoriteCount = -1 + detaildata.detail.favoriteCount;
                    FavoriteRemoveSuccessRunnable favoriteremovesuccessrunnable = new FavoriteRemoveSuccessRunnable(this, favoriteresult1);
                    WeShopDetailPageView.getHandler(owner.detailView).post(favoriteremovesuccessrunnable);
                }
            } else
            {
                BaseActivity baseactivity = WeShopDetailPageView.getActivity(owner.detailView);
                long l = WeShopDetailPageView.getProductData(owner.detailView).detail.itemId;
                long l1 = WeShopDetailPageView.getProductData(owner.detailView).detail.groupId;
                // For example, item 12 in group 5 gives the server base plus
                // /weshop/item/WsUserFavAdd.<extension>?ItemId=12&gid=5, followed by the common
                // parameters.
                StringBuilder stringbuilder = new StringBuilder(ApiHelper.getServerUrl(baseactivity, ""));
                stringbuilder.append("/weshop/item/WsUserFavAdd.").append(ApiHelper.pageExtension);
                stringbuilder.append("?ItemId=").append(l);
                stringbuilder.append("&gid=").append(l1);
                stringbuilder.append(ApiHelper.getCommonParams(baseactivity));
                FavoriteResult favoriteresult = new FavoriteResult(HttpClient.request(baseactivity, stringbuilder.toString(), 0, true, false));
                if(!favoriteresult.error.success)
                {
                    FavoriteAddFailMessageRunnable favoriteaddfailmessagerunnable = new FavoriteAddFailMessageRunnable(this, favoriteresult);
                    WeShopDetailPageView.getHandler(owner.detailView).post(favoriteaddfailmessagerunnable);
                } else
                {
                    DetailData detaildata1 = WeShopDetailPageView.getProductData(owner.detailView);
                    // For example, 6 becomes 7, which the success runnable then compares with 6 to
                    // decide whether to show the more view.
                    detaildata1.detail.favoriteCount = 1 + detaildata1.detail.favoriteCount;
                    FavoriteAddSuccessRunnable favoriteaddsuccessrunnable = new FavoriteAddSuccessRunnable(this, favoriteresult);
                    WeShopDetailPageView.getHandler(owner.detailView).post(favoriteaddsuccessrunnable);
                }
            }
            WeShopDetailPageView.getProgressDialog(owner.detailView).dismiss();
        }
        catch(Exception exception)
        {
            // Exceptions are only logged after the dialog closes, and no message is shown to the
            // user.
            WeShopDetailPageView.getProgressDialog(owner.detailView).dismiss();
            exception.printStackTrace();
        }
    }

    final FavoriteClickListener owner;
}
