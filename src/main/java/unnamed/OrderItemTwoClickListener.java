/*
 * On click, launches the action of the third entry (index 2) in the summary's order item list; the
 * list is read at click time and must hold at least three entries.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopUserInfoView;

public final class OrderItemTwoClickListener
  implements View.OnClickListener
{
  private WeShopUserInfoView view;
  private OrderSummary summary;

  public OrderItemTwoClickListener(WeShopUserInfoView paramWeShopUserInfoView, OrderSummary paramOrderSummary)
  {
    this.view = paramWeShopUserInfoView;
    this.summary = paramOrderSummary;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), ((OrderItem2)this.summary.orderItems.items.get(2)).action, null);
  }
}
