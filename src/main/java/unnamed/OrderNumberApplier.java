/*
 * Applies a successful order count result on the handler that OrderNumberLoader posts to. It hides
 * the loading view, then sets each of the five badges (pay, ship, receive, comment and refund)
 * from its own count in the result. Each badge is handled on its own, so one hidden badge does not
 * affect the others.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopUserInfoView;

final class OrderNumberApplier
  implements Runnable
{
  private OrderNumberLoader loader;
  private OrderNumberResult result;

  OrderNumberApplier(OrderNumberLoader paramOrderNumberLoader, OrderNumberResult paramOrderNumberResult)
  {
    this.loader = paramOrderNumberLoader;
    this.result = paramOrderNumberResult;
  }

  @Override
  public final void run()
  {
    // This is the same loading view that UserInfoTouchListener shows during a pull; here it is
    // hidden once the counts arrive.
    WeShopUserInfoView.getLoadingView(this.loader.view).setVisibility(View.GONE);
    // Each badge shows its count only when positive
    if (this.result.pendingPayCount > 0)
    {
      WeShopUserInfoView.getWaitPayBadge(this.loader.view).setVisibility(View.VISIBLE);
      // Concatenating with an empty string turns the int into its decimal text, so a count of 3
      // shows "3".
      WeShopUserInfoView.getWaitPayBadge(this.loader.view).setText("" + this.result.pendingPayCount);
    }
    else
    {
      // A count of zero or below hides the badge, so a negative count never shows as text.
      WeShopUserInfoView.getWaitPayBadge(this.loader.view).setVisibility(View.GONE);
    }
    if (this.result.pendingShipCount > 0)
    {
      WeShopUserInfoView.getWaitShipBadge(this.loader.view).setVisibility(View.VISIBLE);
      WeShopUserInfoView.getWaitShipBadge(this.loader.view).setText("" + this.result.pendingShipCount);
    }
    else
    {
      WeShopUserInfoView.getWaitShipBadge(this.loader.view).setVisibility(View.GONE);
    }
    if (this.result.pendingReceiveCount > 0)
    {
      WeShopUserInfoView.getWaitReceiveBadge(this.loader.view).setVisibility(View.VISIBLE);
      WeShopUserInfoView.getWaitReceiveBadge(this.loader.view).setText("" + this.result.pendingReceiveCount);
    }
    else
    {
      WeShopUserInfoView.getWaitReceiveBadge(this.loader.view).setVisibility(View.GONE);
    }
    if (this.result.pendingCommentCount > 0)
    {
      WeShopUserInfoView.getWaitCommentBadge(this.loader.view).setVisibility(View.VISIBLE);
      WeShopUserInfoView.getWaitCommentBadge(this.loader.view).setText("" + this.result.pendingCommentCount);
    }
    else
    {
      WeShopUserInfoView.getWaitCommentBadge(this.loader.view).setVisibility(View.GONE);
    }
    // The refund count follows the same positive-only rule as the four pending counts above.
    if (this.result.refundCount > 0)
    {
      WeShopUserInfoView.getRefundBadge(this.loader.view).setVisibility(View.VISIBLE);
      WeShopUserInfoView.getRefundBadge(this.loader.view).setText("" + this.result.refundCount);
    }
    else
    {
      WeShopUserInfoView.getRefundBadge(this.loader.view).setVisibility(View.GONE);
    }
  }
}
