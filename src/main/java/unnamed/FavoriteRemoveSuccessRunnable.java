/*
 * Updates the product page after a favourite is removed. It turns the icon off, clears the
 * favourited flag and drops the matching entry from the favourites list. If entries remain, the
 * list is rebound and the more view follows favoriteCount, which FavoriteToggleTask has already
 * lowered. If none remain, the list and the empty view are hidden.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopDetailPageView;

final class FavoriteRemoveSuccessRunnable
        implements Runnable
{

    FavoriteRemoveSuccessRunnable(FavoriteToggleTask favoritetoggletask, FavoriteResult favoriteresult)
    {
        owner = favoritetoggletask;
        result = favoriteresult;
    }

    @Override
    public final void run()
    {
        WeShopDetailPageView.resetFavoriteState(owner.owner.detailView);
        WeShopDetailPageView.getFavoriteIcon(owner.owner.detailView).setImageResource(R.drawable.detail_favorite_off);
        WeShopDetailPageView.getProductData(owner.owner.detailView).detail.favorited = false;
        // The search runs from the end and stops at the first match, so with duplicate item ids
        // only the last one is removed. If nothing matches, the list is unchanged.
        for(int i = -1 + WeShopDetailPageView.getProductData(owner.owner.detailView).detail.favorites.size(); i >= 0; i--)
            if(((FavoriteItem)WeShopDetailPageView.getProductData(owner.owner.detailView).detail.favorites.get(i)).itemId == result.item.itemId)
            {
                WeShopDetailPageView.getProductData(owner.owner.detailView).detail.favorites.remove(i);
                break;
            }

        // For example, with favoriteCount at 7 after the decrement the more view stays visible,
        // and at 6 it is hidden.
        if(WeShopDetailPageView.getProductData(owner.owner.detailView).detail.favorites.size() > 0)
        {
            if(WeShopDetailPageView.getProductData(owner.owner.detailView).detail.favoriteCount > 6)
                WeShopDetailPageView.getFavoriteMoreView(owner.owner.detailView).setVisibility(View.VISIBLE);
            else
                WeShopDetailPageView.getFavoriteMoreView(owner.owner.detailView).setVisibility(View.GONE);
            WeShopDetailPageView.setFavoriteAdapter(owner.owner.detailView, new FavoriteListAdapter(owner.owner.detailView, WeShopDetailPageView.getProductData(owner.owner.detailView).detail.favorites));
            WeShopDetailPageView.getFavoriteList(owner.owner.detailView).setAdapter(WeShopDetailPageView.getFavoriteAdapter(owner.owner.detailView));
        } else
        {
            // INVISIBLE keeps the list's space in the layout, while GONE removes the empty view
            // from it.
            WeShopDetailPageView.getFavoriteList(owner.owner.detailView).setVisibility(View.INVISIBLE);
            WeShopDetailPageView.getEmptyView(owner.owner.detailView).setVisibility(View.GONE);
        }
    }

    private FavoriteToggleTask owner;
    private FavoriteResult result;
}
