/*
 * Click handler for one menu entry. It stores the entry's action code on the view, where
 * UserInfoResultListener later reads it, then launches a new ActionItem that carries the same
 * code.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopUserInfoView;

public final class UserMenuClickListener
  implements View.OnClickListener
{
  private WeShopUserInfoView view;
  private int actionCode;

  public UserMenuClickListener(WeShopUserInfoView paramWeShopUserInfoView, int paramInt)
  {
    this.view = paramWeShopUserInfoView;
    this.actionCode = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionId = this.actionCode;
    WeShopUserInfoView.setActionCode(this.view, this.actionCode);
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), localActionItem, null);
  }
}
