/*
 * Submits the cart order. It first adds each non-empty seller comment and each chosen coupon to
 * the view as query fragments. It then builds the submit URL from the cart id parts, receiver id
 * and order identity, and sends it with HttpClient.request. On an ok status it sets result code
 * 10009 and opens either WeShopPayActivity or BaseActivity with action 200003. On a failed status
 * it posts CartSubmitErrorTask to the view's handler. The progress dialog is dismissed right after
 * the request and also in the catch block.
 */
package unnamed;

import android.content.Intent;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.WeShopPayActivity;
import iskuld.com.client993540.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class CartSubmitTask
    implements Runnable
{

    CartSubmitTask(CartSubmitRunnable cartsubmitrunnable)
    {
        submitter = cartsubmitrunnable;
    }

    @Override
    public final void run()
    {
        try
        {
            // Empty comments are skipped; each other one adds "&sellerComment_<sellerId>=<encoded
            // comment>", so seller 7 with comment "a b" adds "&sellerComment_7=a+b".
            for(int i = 0; i < submitter.listener.view.comments.size(); i++)
                if(!((CartComment)submitter.listener.view.comments.get(i)).comment.equals(""))
                    WeShopOrderCartView.appendCommentParam(submitter.listener.view, (new StringBuilder("&sellerComment_")).append(((CartComment)submitter.listener.view.comments.get(Integer.valueOf(i))).sellerId).append("=").append(URLEncoder.encode(((CartComment)submitter.listener.view.comments.get(Integer.valueOf(i))).comment)).toString());

            // A coupon counts only if it is selected and its selectedId is not -1; couponId 5 with
            // selectedId 12 adds "&counponId_5=12".
            for(int j = 0; j < submitter.listener.view.coupons.size(); j++)
                if(((CartCoupon)submitter.listener.view.coupons.get(j)).selected && ((CartCoupon)submitter.listener.view.coupons.get(Integer.valueOf(j))).selectedId != -1)
                    WeShopOrderCartView.appendCouponParam(submitter.listener.view, (new StringBuilder("&counponId_")).append(((CartCoupon)submitter.listener.view.coupons.get(Integer.valueOf(j))).couponId).append("=").append(((CartCoupon)submitter.listener.view.coupons.get(Integer.valueOf(j))).selectedId).toString());

            BaseActivity baseactivity = WeShopOrderCartView.getActivity(submitter.listener.view);
            String s = WeShopOrderCartView.getCartIdPart1(submitter.listener.view);
            String s1 = WeShopOrderCartView.getCartIdPart2(submitter.listener.view);
            String s2 = WeShopOrderCartView.getCartIdPart3(submitter.listener.view);
            long l = WeShopOrderCartView.getReceiverId(submitter.listener.view);
            String s3 = WeShopOrderCartView.getCartInfo(submitter.listener.view).orderIdentity;
            // The three id parts are joined with no separator, so parts "A", "B" and "C" give
            // CartID=ABC; the common params string goes on last, as returned.
            String url = (new StringBuilder(String.valueOf(ApiHelper.getServerUrl(baseactivity, "")))).append("/weshop/order/WsOrderCartSubmit.").append(ApiHelper.pageExtension).append("?CartID=").append(s).append(s1).append(s2).append("&ReceiverId=").append(l).append("&OrderIdentity=").append(s3).append(ApiHelper.getCommonParams(baseactivity)).toString();
            // Any exception from the request or from building the SubmitResult skips to the catch
            // block, where only the dialog is closed.
            SubmitResult submitresult = new SubmitResult(HttpClient.request(baseactivity, url, 0, true, false));
            // Dismissing here, before the status check, covers the success and failure branches
            // alike.
            WeShopOrderCartView.getProgressDialog(submitter.listener.view).dismiss();
            if(submitresult.status.success)
            {
                Intent intent = new Intent();
                // setResult only takes effect when the activity finishes, so setting it once
                // covers both screens opened below.
                WeShopOrderCartView.getActivity(submitter.listener.view).setResult(10009, intent);
                // needPay true passes the TIDs, pay type list and toUID to the pay screen; needPay
                // false opens BaseActivity with action 200003 and buyok true instead.
                if(submitresult.needPay)
                {
                    intent = new Intent(WeShopOrderCartView.getActivity(submitter.listener.view), WeShopPayActivity.class);
                    intent.putExtra("TIDs", submitresult.tids);
                    intent.putExtra("PayTypeList", submitresult.payTypeList);
                    intent.putExtra("toUID", submitresult.toUid);
                    WeShopOrderCartView.getActivity(submitter.listener.view).startActivityForResult(intent, 60234);
                    return;
                } else
                {
                    intent = new Intent(WeShopOrderCartView.getActivity(submitter.listener.view), BaseActivity.class);
                    ActionItem actionitem = new ActionItem();
                    actionitem.actionId = 200003;
                    intent.putExtra("buyok", true);
                    intent.putExtra("ActionItem", actionitem);
                    WeShopOrderCartView.getActivity(submitter.listener.view).startActivityForResult(intent, 60234);
                    return;
                }
            } else
            {
                // The failure toast is posted to the handler rather than shown here.
                WeShopOrderCartView.getHandler(submitter.listener.view).post(new CartSubmitErrorTask(this, submitresult));
                return;
            }
        }
        catch(Exception exception)
        {
            // An exception shows no message; the dialog is closed and the stack trace printed.
            WeShopOrderCartView.getProgressDialog(submitter.listener.view).dismiss();
            exception.printStackTrace();
        }
    }

    final CartSubmitRunnable submitter;
}
