/*
 * Shows the server's error message through the page's favourite message display.
 * FavoriteToggleTask posts it when the remove-favourite request fails.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopDetailPageView;

final class FavoriteAddFailRunnable
        implements Runnable
{

    FavoriteAddFailRunnable(FavoriteToggleTask favoritetoggletask, FavoriteResult favoriteresult)
    {
        owner = favoritetoggletask;
        result = favoriteresult;
    }

    @Override
    public final void run()
    {
        // Its body matches the add-failure runnable's, so both failures look the same to the user.
        WeShopDetailPageView.showFavoriteMessage(owner.owner.detailView, WeShopDetailPageView.getActivity(owner.owner.detailView), result.error.message);
    }

    private FavoriteToggleTask owner;
    private FavoriteResult result;
}
