/*
 * Opens the share screen for the product. It passes the title, the first image URL when the
 * product has any images, and the product's share link under the ActionItem key.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.view.WeShopDetailPageView;

public final class ShareClickListener3
        implements View.OnClickListener
{

    public ShareClickListener3(WeShopDetailPageView view)
    {
        detailView = view;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(detailView), iskuld.com.client993540.ShareActivity.class);
        intent.putExtra("Title", WeShopDetailPageView.getProductData(detailView).detail.title);
        // With no images, the ImageURL extra is left out rather than failing on get(0).
        if(WeShopDetailPageView.getProductData(detailView).detail.imageUrls.size() > 0)
            intent.putExtra("ImageURL", WeShopDetailPageView.getProductData(detailView).detail.imageUrls.get(0));
        // The product's share link is what is shared (the buy action is an order); there is no description.
        intent.putExtra("ActionItem", WeShopDetailPageView.getProductData(detailView).shareInfo.link);
        // The share screen is started from the page's activity, the same one that built the
        // intent.
        WeShopDetailPageView.getActivity(detailView).startActivity(intent);
    }

    private WeShopDetailPageView detailView;
}
