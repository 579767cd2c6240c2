/*
 * When the share button is tapped, opens ShareActivity with the share action, the product title
 * and the first product image.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.ShareActivity;
import iskuld.com.client993540.view.CommodityDetailPageView;

final class ShareClickListener
	implements android.view.View.OnClickListener
{
	private CommodityDetailBinder owner;

	ShareClickListener(CommodityDetailBinder commoditydetaildatabinder)
	{
		super();
		owner = commoditydetaildatabinder;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(CommodityDetailPageView.getActivity(owner.view), ShareActivity.class);
		intent.putExtra("ActionItem", CommodityDetailPageView.getShareAction(owner.view));
		intent.putExtra("Title", owner.data.product.title);
		// An empty images array sends an empty string. data.product is non-null here, because the
		// binder attaches this listener only inside its product check.
		intent.putExtra("ImageURL", owner.data.product.images.length > 0 ? owner.data.product.images[0] : "");
		CommodityDetailPageView.getActivity(owner.view).startActivity(intent);
	}
}
