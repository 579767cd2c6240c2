/*
 * Applies a fetched user info result on the view's handler. It stores the result's user info on
 * the view, then shows the user info area with the avatar when both the info and its avatar are
 * present, and hides the area otherwise.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopUserInfoView;

final class UserInfoApplier
  implements Runnable
{
  private UserInfoLoader loader;
  private UserInfoResult result;

  UserInfoApplier(UserInfoLoader paramUserInfoLoader, UserInfoResult paramUserInfoResult)
  {
    this.loader = paramUserInfoLoader;
    this.result = paramUserInfoResult;
  }

  @Override
  public final void run()
  {
    WeShopUserInfoView.setUserInfo(this.loader.listener.view, this.result.userInfo);
    if ((WeShopUserInfoView.getUserInfo(this.loader.listener.view) != null) && (WeShopUserInfoView.getUserInfo(this.loader.listener.view).avatar != null))
    {
      WeShopUserInfoView.getUserInfoView(this.loader.listener.view).setVisibility(View.VISIBLE);
      this.loader.listener.view.showAvatar(WeShopUserInfoView.getUserInfo(this.loader.listener.view).avatar, WeShopUserInfoView.getUserInfo(this.loader.listener.view).avatar.url);
      // Returning here skips the hide below, so the area is hidden only when the info or the
      // avatar is null.
      return;
    }
    WeShopUserInfoView.getUserInfoView(this.loader.listener.view).setVisibility(View.GONE);
  }
}
