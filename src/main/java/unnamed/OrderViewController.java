/*
 * Passes order info to the wrapped order view, which shows it through its showOrders method.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopMyOrderView;

public class OrderViewController {
  public final WeShopMyOrderView view;

  public OrderViewController(final WeShopMyOrderView view) {
    this.view = view;
  }

  public void bindOrders(final OrderInfo pOrders) {
    view.showOrders(pOrders);
  }
}
