/*
 * Click handler that opens the link held in MyApplication.completedOrdersLink through
 * ActionLauncher, or shows a short toast when that link is null or empty.
 * PendingOrdersClickListener has the same logic and differs only in the link field it reads.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import iskuld.com.client993540.MyApplication;
import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopLoginView;

public final class CompletedOrdersClickListener
    implements android.view.View.OnClickListener
{

    private WeShopLoginView loginView;

    public CompletedOrdersClickListener(WeShopLoginView weshoploginview)
    {
        loginView = weshoploginview;
    }

    public final void onClick(View view)
    {
        // Null is tested first, so equals is never called on a null link.
        if(MyApplication.completedOrdersLink == null || MyApplication.completedOrdersLink.equals(""))
        {
            Toast.makeText(WeShopLoginView.getActivity(loginView), WeShopLoginView.getActivity(loginView).getResources().getString(R.string.orders_no_link), Toast.LENGTH_SHORT).show();
            return;
        } else
        {
            // The action item carries the link with the same displayMode and actionId values that
            // PendingOrdersClickListener uses.
            ActionItem actionitem = new ActionItem();
            actionitem.displayMode = 20;
            actionitem.actionId = 10;
            actionitem.link = MyApplication.completedOrdersLink;
            ActionLauncher.launch(WeShopLoginView.getActivity(loginView), actionitem, null);
            return;
        }
    }
}
