/*
 * Shows the server's error message through the page's favourite message display when the
 * add-favourite request fails. FavoriteToggleTask posts it through the page's handler.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopDetailPageView;

final class FavoriteAddFailMessageRunnable
        implements Runnable
{

    FavoriteAddFailMessageRunnable(FavoriteToggleTask favoritetoggletask, FavoriteResult favoriteresult)
    {
        owner = favoritetoggletask;
        result = favoriteresult;
    }

    @Override
    public final void run()
    {
        WeShopDetailPageView.showFavoriteMessage(owner.owner.detailView, WeShopDetailPageView.getActivity(owner.owner.detailView), result.error.message);
    }

    private FavoriteToggleTask owner;
    private FavoriteResult result;
}
