package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopUserInfoView;

public final class OrderSummaryClickListener
  implements View.OnClickListener
{
  private WeShopUserInfoView view;
  private OrderSummary summary;

  public OrderSummaryClickListener(WeShopUserInfoView paramWeShopUserInfoView, OrderSummary paramOrderSummary)
  {
    this.view = paramWeShopUserInfoView;
    this.summary = paramOrderSummary;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The action id is overwritten to 200010 on every click. This changes the shared summary object
    // itself, not a copy.
    this.summary.orderItems.action.actionId = 200010;
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), this.summary.orderItems.action, null);
  }
}
