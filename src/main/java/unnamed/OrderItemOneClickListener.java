/*
 * On click, launches the action of the second entry (index 1) in the summary's order item list;
 * the list is read at click time and must hold at least two entries.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopUserInfoView;

public final class OrderItemOneClickListener
  implements View.OnClickListener
{
  private WeShopUserInfoView view;
  private OrderSummary summary;

  public OrderItemOneClickListener(WeShopUserInfoView paramWeShopUserInfoView, OrderSummary paramOrderSummary)
  {
    this.view = paramWeShopUserInfoView;
    this.summary = paramOrderSummary;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), ((OrderItem2)this.summary.orderItems.items.get(1)).action, null);
  }
}
