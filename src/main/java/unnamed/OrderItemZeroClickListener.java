/*
 * On click, launches the action of the first entry (index 0) in the summary's order item list; the
 * list is read at click time and must hold at least one entry.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopUserInfoView;

public final class OrderItemZeroClickListener
  implements View.OnClickListener
{
  private WeShopUserInfoView view;
  private OrderSummary summary;

  public OrderItemZeroClickListener(WeShopUserInfoView paramWeShopUserInfoView, OrderSummary paramOrderSummary)
  {
    this.view = paramWeShopUserInfoView;
    this.summary = paramOrderSummary;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), ((OrderItem2)this.summary.orderItems.items.get(0)).action, null);
  }
}
