/*
 * Opens an account screen based on the tapped row's position: 0 is change username, 1 is change
 * password, 2 is login and 3 is user info. These positions follow the order of the strings given
 * to the adapter in ManageAccountView, so both places must change together. Every intent carries
 * the extra isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import iskuld.com.client993540.ChangePasswordActivity;
import iskuld.com.client993540.ChangeUsernameActivity;
import iskuld.com.client993540.LoginActivity;
import iskuld.com.client993540.ManageAccountActivity;
import iskuld.com.client993540.UserInfoActivity;

final class ManageAccountItemClickListener
  implements AdapterView.OnItemClickListener
{
    private ManageAccountView view;

   ManageAccountItemClickListener(ManageAccountView paramManageAccountView, ManageAccountActivity paramManageAccountActivity)
  {
    this.view = paramManageAccountView;
  }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent();
    // The list built in ManageAccountView has exactly four rows, so only positions 0 to 3 arrive
    // here.
    switch (paramInt)
    {
    case 0:
      localIntent.setClass(this.view.activity, ChangeUsernameActivity.class);
      break;
    case 1:
      localIntent.setClass(this.view.activity, ChangePasswordActivity.class);
      break;
    case 2:
      localIntent.setClass(this.view.activity, LoginActivity.class);
      break;
    case 3:
      localIntent.setClass(this.view.activity, UserInfoActivity.class);
    }
    localIntent.putExtra("isExtends", true);
    this.view.activity.startActivity(localIntent);
  }
}
