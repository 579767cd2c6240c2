/*
 * Builds the account management screen. It inflates the layout, stores its ListView in the
 * activity's accountList field, fills that list with four action strings, attaches the click
 * listener and sets the title bar.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import iskuld.com.client993540.ManageAccountActivity;
import iskuld.com.client993540.R;

public final class ManageAccountView extends RelativeLayout
{
    final ManageAccountActivity activity;

    public ManageAccountView(ManageAccountActivity paramManageAccountActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramManageAccountActivity;
    inflate(paramContext, R.layout.manage_account, this);
    
    // The ListView is stored on the activity instead of this view, so the activity must exist
    // before construction, and the field is replaced each time this view is built.
    paramManageAccountActivity.accountList = ((ListView) findViewById(R.id.accountList));
    paramManageAccountActivity.accountList.setDividerHeight(1);
    // The order of these four strings defines the positions that ManageAccountItemClickListener
    // switches on; reordering them means reordering that switch too.
    paramManageAccountActivity.accountList.setAdapter(new ArrayAdapter(paramManageAccountActivity, android.R.layout.simple_list_item_1, new String[] { paramManageAccountActivity.getString(R.string.account_change_name), paramManageAccountActivity.getString(R.string.account_change_password), paramManageAccountActivity.getString(R.string.account_login), paramManageAccountActivity.getString(R.string.account_info) }));

    paramManageAccountActivity.accountList.setOnItemClickListener(new ManageAccountItemClickListener(this, paramManageAccountActivity));
    paramManageAccountActivity.setTitleBar(getResources().getString(R.string.manage_account_title), null);
  }
}
