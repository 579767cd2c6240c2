/*
 * On a tap, returns from the order view to the app's main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.main;
import iskuld.com.client993540.view.WeShopMyOrderView;

public final class HomeClickListener3
    implements android.view.View.OnClickListener
{

    public HomeClickListener3(WeShopMyOrderView weshopmyorderview)
    {
        view = weshopmyorderview;
    }

    @Override
    public final void onClick(View view1)
    {
        Intent intent = new Intent(WeShopMyOrderView.getActivity(view), main.class);
        // CLEAR_TOP closes the activities above an existing main instance, and SINGLE_TOP lets
        // that instance be reused instead of a new one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(view).startActivity(intent);
    }

    private WeShopMyOrderView view;
}
