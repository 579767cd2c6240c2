/*
 * Fetches the top-level city list and routes the outcome three ways. A failed result and an empty
 * list are each handed to a Runnable posted on the view's handler. A list with children starts the
 * picker activity for a result, which CityPickResultListener receives under the same request code.
 * Both the normal path and the exception path dismiss the loading dialog.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.view.WeShopReceiverAddressAddView;

final class CityListLoader implements Runnable
{
    final CityListOwner owner;

    CityListLoader(CityListOwner paramCityListOwner)
    {
        this.owner = paramCityListOwner;
    }

    @Override
    public final void run()
    {
        try
        {
            CityListResult localCityListResult = AppLog.loadCityList(WeShopReceiverAddressAddView.getActivity(this.owner.view), 1);
            if (!localCityListResult.errorInfo.success)
            {
                WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new CityListApplier(this, localCityListResult));
            }
            else if (localCityListResult.hasChildren)
            {
                // Open the city picker at its top level
                Intent localIntent = new Intent(WeShopReceiverAddressAddView.getActivity(this.owner.view), BaseActivity.class);
                Bundle localBundle = new Bundle();
                localBundle.putSerializable("cityListInfo", localCityListResult);
                // The whole result travels as a Serializable extra next to the level, so the
                // picker needs no second request to show it.
                localBundle.putInt("level", 0);
                localIntent.putExtras(localBundle);
                ActionItem localActionItem = new ActionItem();
                localActionItem.actionId = 200005;
                localIntent.putExtra("ActionItem", localActionItem);
                // Request code 60234 is the one CityPickResultListener checks before it reads the
                // chosen cities.
                WeShopReceiverAddressAddView.getActivity(this.owner.view).startActivityForResult(localIntent, 60234);
            }
            else
            {
                WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new CityListEmptyNotifier(this));
            }
            // This runs right after the post or launch is issued, so the dialog can close before a
            // posted error appears.
            this.owner.view.loadingDialog.dismiss();
        }
        catch (Exception localException)
        {
            // On an exception nothing is posted, so the user sees only the dialog close.
            this.owner.view.loadingDialog.dismiss();
            localException.printStackTrace();
        }
    }
}
