/*
 * Handles results for request code 60234. It may finish the activity, then either refreshes the
 * view or reloads user info on a new thread, depending on the stored action code.
 */
package unnamed;

import android.content.Intent;

import iskuld.com.client993540.view.WeShopUserInfoView;

public final class UserInfoResultListener
  implements ActivityResultCallback
{
  final WeShopUserInfoView view;

  public UserInfoResultListener(WeShopUserInfoView paramWeShopUserInfoView)
  {
    this.view = paramWeShopUserInfoView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent paramIntent)
  {
    if (requestCode == 60234)
    {
      // Finishing needs result code 10099 and an isFromUserInfo extra set to true; the action code
      // checks below still run afterward.
      if ((resultCode == 10099) && (paramIntent != null) && (paramIntent.getBooleanExtra("isFromUserInfo", false)))
        WeShopUserInfoView.getActivity(this.view).finish();
      if (WeShopUserInfoView.getActionCode(this.view) == 232)
        WeShopUserInfoView.refresh(this.view);
      if (WeShopUserInfoView.getActionCode(this.view) == 200009)
        new Thread(new UserInfoLoader(this)).start();
    }
  }
}
