/*
 * Runs on a new thread started by UserInfoResultListener and fetches user info. Only a successful
 * result posts UserInfoApplier to the view's handler. A refused result changes nothing on screen,
 * and an exception is only printed.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopUserInfoView;

final class UserInfoLoader implements Runnable
{
  final UserInfoResultListener listener;

  UserInfoLoader(UserInfoResultListener paramUserInfoResultListener)
  {
    this.listener = paramUserInfoResultListener;
  }

  @Override
  public final void run()
  {
    try
    {
      UserInfoResult localUserInfoResult = AppLog.fetchUserInfo(WeShopUserInfoView.getActivity(this.listener.view));
      if (localUserInfoResult.errorInfo.success)
        WeShopUserInfoView.getHandler(this.listener.view).post(new UserInfoApplier(this, localUserInfoResult));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
