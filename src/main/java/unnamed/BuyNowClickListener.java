/*
 * Handles the buy button on the product page. When the page reports its panel as open, it makes
 * the panel visible, turns the arrow and starts the expand animation with the panel's height and
 * 15. Otherwise, once the user is logged in, it appends the chosen SKU and quantity to the page's
 * buy action URL and launches that as a new action.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import iskuld.com.client993540.view.WeShopDetailPageView;

public final class BuyNowClickListener
        implements View.OnClickListener
{

    public BuyNowClickListener(WeShopDetailPageView view)
    {
        detailView = view;
    }

    @Override
    public final void onClick(View view)
    {
        if(WeShopDetailPageView.isPanelOpen(detailView))
        {
            WeShopDetailPageView.getPanelView(detailView).setVisibility(View.VISIBLE);
            // setRotation exists only from API 11, so older devices skip turning the arrow.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
                WeShopDetailPageView.getArrowView(detailView).setRotation(180F);
            (new ExpandAnimationTask(detailView)).execute(new Integer[] {
                Integer.valueOf(Math.abs(WeShopDetailPageView.getPanelView(detailView).getHeight())), Integer.valueOf(15)
            });
        } else
        if(AppUtils.ensureLoggedIn((Context)WeShopDetailPageView.getActivity(detailView)))
        {
            // For example, a buy URL ending in ?id=9 with SKU 34 and quantity 2 becomes
            // ...?id=9&SkuID=34&BuyCount=2. The parameters begin with & and are added as they are.
            String s = WeShopDetailPageView.getBuyAction(detailView).url;
            StringBuilder stringbuilder = new StringBuilder(256);
            stringbuilder.append("&SkuID=").append(WeShopDetailPageView.getSkuId(detailView));
            stringbuilder.append("&BuyCount=").append(WeShopDetailPageView.getQuantityPicker(detailView).getValue());
            // String.valueOf makes a null buy URL into the text "null" rather than throwing.
            String s1 = (new StringBuilder(String.valueOf(s))).append(stringbuilder.toString()).toString();
            ActionItem actionitem = new ActionItem();
            actionitem.actionId = 230;
            actionitem.url = s1;
            ActionLauncher.launch(WeShopDetailPageView.getActivity(detailView), actionitem, null);
        }
    }

    private WeShopDetailPageView detailView;
}
