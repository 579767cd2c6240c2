/*
 * Opens the album screen on any gallery item tap and passes every product image URL as an array.
 * The tapped position is not used, so the album always gets the full list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import iskuld.com.client993540.view.WeShopDetailPageView;

public final class AlbumItemClickListener
        implements AdapterView.OnItemClickListener
{

    public AlbumItemClickListener(WeShopDetailPageView view)
    {
        detailView = view;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(detailView), iskuld.com.client993540.AlbumActivity.class);
        intent.putExtra("isExtends", true);
        // Calling toArray with a zero-length String array yields a String array sized to the list.
        intent.putExtra("piclist", WeShopDetailPageView.getProductData(detailView).detail.imageUrls.toArray(new String[0]));
        WeShopDetailPageView.getActivity(detailView).startActivity(intent);
    }

    private WeShopDetailPageView detailView;
}
