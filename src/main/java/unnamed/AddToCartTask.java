/*
 * Sends the add-to-cart request off the UI thread and hands the outcome back to the page, which it
 * reaches through ExpandToggleListener's detailView. It reads item, SKU and quantity from the
 * page, builds the request URL and parses the reply into a CartAddResult. It then posts a success,
 * failure or error runnable to the page's handler. The progress dialog that ExpandToggleListener
 * shows is dismissed on both the normal and the exception path.
 */
package unnamed;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.view.WeShopDetailPageView;

final class AddToCartTask
        implements Runnable
{

    AddToCartTask(ExpandToggleListener expandtogglelistener)
    {
        owner = expandtogglelistener;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity baseactivity = WeShopDetailPageView.getActivity(owner.detailView);
            long l = WeShopDetailPageView.getItemId(owner.detailView);
            long l1 = WeShopDetailPageView.getSkuId(owner.detailView);
            int i = WeShopDetailPageView.getQuantityPicker(owner.detailView).getValue();
            // The URL is the server base, then the cart-add page with the page extension, then
            // ItemID, SkuId and Num, then the shared parameters. For example, item 12, SKU 34 and
            // quantity 2 give ...?ItemID=12&SkuId=34&Num=2 followed by the common parameters.
            StringBuilder stringbuilder = new StringBuilder(ApiHelper.getServerUrl(baseactivity, ""));
            stringbuilder.append("/weshop/order/WsShopCartAdd.").append(ApiHelper.pageExtension);
            stringbuilder.append("?ItemID=").append(l);
            stringbuilder.append("&SkuId=").append(l1);
            stringbuilder.append("&Num=").append(i);
            stringbuilder.append(ApiHelper.getCommonParams(baseactivity));
            CartAddResult cartaddresult = new CartAddResult(HttpClient.request(baseactivity, stringbuilder.toString(), 0, true, false));
            if(cartaddresult.error.success)
            {
                // A successful reply with a count of zero or less posts nothing, so neither the
                // badge nor a toast changes. Only the dialog is closed below.
                if(cartaddresult.count > 0)
                {
                    AddToCartSuccessRunnable addtocartsuccessrunnable = new AddToCartSuccessRunnable(this, cartaddresult);
                    WeShopDetailPageView.getHandler(owner.detailView).post(addtocartsuccessrunnable);
                }
            } else
            {
                AddToCartFailRunnable addtocartfailrunnable = new AddToCartFailRunnable(this, cartaddresult);
                WeShopDetailPageView.getHandler(owner.detailView).post(addtocartfailrunnable);
            }
            WeShopDetailPageView.getProgressDialog(owner.detailView).dismiss();
        }
        catch(Exception exception)
        {
            // Network and parse failures land here. The dialog is closed first, then the
            // exception's message is posted for display.
            exception.printStackTrace();
            WeShopDetailPageView.getProgressDialog(owner.detailView).dismiss();
            AddToCartErrorRunnable addtocarterrorrunnable = new AddToCartErrorRunnable(this, exception);
            WeShopDetailPageView.getHandler(owner.detailView).post(addtocarterrorrunnable);
        }
    }

    final ExpandToggleListener owner;
}
