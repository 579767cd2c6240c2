/*
 * Handles a click on the product page that either expands the panel or adds the item to the cart.
 * When the page reports its panel as open, it shows and animates the panel. Otherwise it starts
 * AddToCartTask on a new thread.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopDetailPageView;

public final class ExpandToggleListener
        implements View.OnClickListener
{

    public ExpandToggleListener(WeShopDetailPageView view)
    {
        detailView = view;
    }

    @Override
    public final void onClick(View view)
    {
        if(WeShopDetailPageView.isPanelOpen(detailView))
        {
            WeShopDetailPageView.getPanelView(detailView).setVisibility(View.VISIBLE);
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
                WeShopDetailPageView.getArrowView(detailView).setRotation(180F);
            (new ExpandAnimationTask(detailView)).execute(new Integer[] {
                Integer.valueOf(Math.abs(WeShopDetailPageView.getPanelView(detailView).getHeight())), Integer.valueOf(15)
            });
        } else
        {
            // The dialog is shown before the thread starts, so it is already up while the request
            // runs. AddToCartTask dismisses it.
            WeShopDetailPageView.getProgressDialog(detailView).show();
            (new Thread(new AddToCartTask(this))).start();
        }
    }

    final WeShopDetailPageView detailView;
}
