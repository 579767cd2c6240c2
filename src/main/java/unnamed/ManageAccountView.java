package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import iskuld.com.client993540.ManageAccountActivity;

public final class ManageAccountView extends RelativeLayout
{
    final ManageAccountActivity activity;

    public ManageAccountView(ManageAccountActivity paramManageAccountActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramManageAccountActivity;
    inflate(paramContext, 2130903147, this);
    
    paramManageAccountActivity.accountList = ((ListView) findViewById(2131362149));
    paramManageAccountActivity.accountList.setDividerHeight(1);
    paramManageAccountActivity.accountList.setAdapter(new ArrayAdapter(paramManageAccountActivity, android.R.layout.simple_list_item_1, new String[] { paramManageAccountActivity.getString(2131165349), paramManageAccountActivity.getString(2131165249), paramManageAccountActivity.getString(2131165351), paramManageAccountActivity.getString(2131165352) }));

    paramManageAccountActivity.accountList.setOnItemClickListener(new ManageAccountItemClickListener(this, paramManageAccountActivity));
    paramManageAccountActivity.setTitleBar(getResources().getString(2131165283), null);
  }
}
