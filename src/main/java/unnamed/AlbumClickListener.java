/*
 * Opens AlbumActivity when the product image is tapped. It reads the page's image array at click
 * time, so it passes whatever the last CommodityDetailBinder run stored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.AlbumActivity;
import iskuld.com.client993540.view.CommodityDetailPageView;

final class AlbumClickListener implements View.OnClickListener
{
    private CommodityDetailBinder owner;

    AlbumClickListener(CommodityDetailBinder dataBinder)
    {
        super();
        owner = dataBinder;
    }

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(CommodityDetailPageView.getActivity(owner.view), AlbumActivity.class);
		// AlbumActivity receives these two extras: the isExtends flag and the piclist array of
		// image URLs.
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", CommodityDetailPageView.getImages(owner.view));
		CommodityDetailPageView.getActivity(owner.view).startActivity(intent);
	}
}
