/*
 * Fetches the order counts with one HTTP request and hands a successful result to
 * OrderNumberApplier through the view's handler. The URL joins the server address, the order
 * number path with the helper's page extension, a question mark and the common query parameters.
 */
package unnamed;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.view.WeShopUserInfoView;

public final class OrderNumberLoader
  implements Runnable
{
  final WeShopUserInfoView view;

  public OrderNumberLoader(WeShopUserInfoView paramWeShopUserInfoView)
  {
    this.view = paramWeShopUserInfoView;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopUserInfoView.getActivity(this.view);
      String url = ApiHelper.getServerUrl(localBaseActivity, "") + "/weshop/order/wsordernumber." + ApiHelper.pageExtension + "?" + ApiHelper.getCommonParams(localBaseActivity);
      // The raw response is parsed by the OrderNumberResult constructor, and its errorInfo decides
      // which branch runs.
      OrderNumberResult localOrderNumberResult = new OrderNumberResult(HttpClient.request(localBaseActivity, url, 0, true, false));
      // Only a successful result is applied. A failure or an exception is shown, and the badges
      // keep their previous state.
      if (localOrderNumberResult.errorInfo.success)
        WeShopUserInfoView.getHandler(this.view).post(new OrderNumberApplier(this, localOrderNumberResult));
      else
        WeShopUserInfoView.showError(this.view, WeShopUserInfoView.getActivity(this.view), localOrderNumberResult.errorInfo.message);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // The message comes from the exception and may be null when the exception carries none.
      WeShopUserInfoView.showError(this.view, WeShopUserInfoView.getActivity(this.view), localException.getMessage());
    }
  }
}
