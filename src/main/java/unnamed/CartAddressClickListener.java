/*
 * Handles a tap on the cart's address control by showing the view's progress dialog, then
 * branching on whether the cart info already has an address. Without one, it opens BaseActivity
 * for a first entry and hides the dialog again. With one, it hands off to AddressPickerRunnable on
 * a new thread and leaves the dialog showing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.view.WeShopOrderCartView;

public final class CartAddressClickListener
    implements android.view.View.OnClickListener
{

    public CartAddressClickListener(WeShopOrderCartView weshopordercartview)
    {
        view = weshopordercartview;
    }

    @Override
    public final void onClick(View view1)
    {
        WeShopOrderCartView.getProgressDialog(view).show();
        // addressSet false means no address exists yet, so the first-entry screen is opened
        // instead of the picker.
        if(!WeShopOrderCartView.getCartInfo(view).addressSet)
        {
            Intent intent = new Intent(WeShopOrderCartView.getActivity(view), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem actionitem = new ActionItem();
            actionitem.actionId = 211;
            intent.putExtra("ActionItem", actionitem);
            // Request code 60234 is the same one CartSubmitTask uses, so results from both flows
            // come back under one code.
            WeShopOrderCartView.getActivity(view).startActivityForResult(intent, 60234);
            // Only this branch dismisses the dialog before returning.
            WeShopOrderCartView.getProgressDialog(view).dismiss();
            return;
        } else
        {
            (new Thread(new AddressPickerRunnable(this))).start();
            return;
        }
    }

    final WeShopOrderCartView view;
}
