/*
 * Updates the product page after a favourite is added. It reveals the favourite area, turns the
 * icon on and marks the product as favourited. It puts the returned item at the head of the
 * favourites list, caps the list at six and rebinds it to a new adapter. FavoriteToggleTask raises
 * favoriteCount before posting this, so the count already includes this add.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopDetailPageView;

final class FavoriteAddSuccessRunnable
        implements Runnable
{

    FavoriteAddSuccessRunnable(FavoriteToggleTask favoritetoggletask, FavoriteResult favoriteresult)
    {
        owner = favoritetoggletask;
        result = favoriteresult;
    }

    @Override
    public final void run()
    {
        WeShopDetailPageView.getEmptyView(owner.owner.detailView).setVisibility(View.VISIBLE);
        WeShopDetailPageView.getFavoriteList(owner.owner.detailView).setVisibility(View.VISIBLE);
        WeShopDetailPageView.resetFavoriteState(owner.owner.detailView);
        WeShopDetailPageView.getFavoriteIcon(owner.owner.detailView).setImageResource(R.drawable.detail_favorite_on);
        WeShopDetailPageView.getProductData(owner.owner.detailView).detail.favorited = true;
        WeShopDetailPageView.getProductData(owner.owner.detailView).detail.favorites.add(0, result.item);
        // The more view follows the total count, not the list size. A count of 7 shows it even
        // though the list holds at most 6 entries.
        if(WeShopDetailPageView.getProductData(owner.owner.detailView).detail.favoriteCount > 6)
            WeShopDetailPageView.getFavoriteMoreView(owner.owner.detailView).setVisibility(View.VISIBLE);
        else
            WeShopDetailPageView.getFavoriteMoreView(owner.owner.detailView).setVisibility(View.GONE);
        // Only one entry is dropped, from the end, so the cap holds only if the list had at most 6
        // before the insert. For example, 6 entries plus the new one make 7, and the last one is
        // removed.
        if(WeShopDetailPageView.getProductData(owner.owner.detailView).detail.favorites.size() > 6)
            WeShopDetailPageView.getProductData(owner.owner.detailView).detail.favorites.remove(-1 + WeShopDetailPageView.getProductData(owner.owner.detailView).detail.favorites.size());
        // A new adapter is built over the same list and set on the list view so that it shows the
        // change.
        WeShopDetailPageView.setFavoriteAdapter(owner.owner.detailView, new FavoriteListAdapter(owner.owner.detailView, WeShopDetailPageView.getProductData(owner.owner.detailView).detail.favorites));
        WeShopDetailPageView.getFavoriteList(owner.owner.detailView).setAdapter(WeShopDetailPageView.getFavoriteAdapter(owner.owner.detailView));
    }

    private FavoriteToggleTask owner;
    private FavoriteResult result;
}
