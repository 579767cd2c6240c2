package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopUserInfoView;

/**
 * Opens the action of the first order status. The list must hold at least one entry, or get(0)
 * throws.
 */
public final class OrderStatusZeroClickListener
  implements View.OnClickListener
{
  private WeShopUserInfoView view;
  private OrderSummary summary;

  public OrderStatusZeroClickListener(WeShopUserInfoView paramWeShopUserInfoView, OrderSummary paramOrderSummary)
  {
    this.view = paramWeShopUserInfoView;
    this.summary = paramOrderSummary;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), ((OrderItem2)this.summary.orderStatus.items.get(0)).action, null);
  }
}
