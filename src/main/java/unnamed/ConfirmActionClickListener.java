/*
 * When the dialog's confirm button is pressed, this fills in the order group's second action
 * parameter where it lacks the item id, order id or seller id. It then marks that action as sent
 * and launches it with WeShopMyOrderView's result callback. The group and adapter are read from
 * the SecondActionClickListener it was built with.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.WeShopMyOrderView;

final class ConfirmActionClickListener
    implements android.content.DialogInterface.OnClickListener
{

    ConfirmActionClickListener(SecondActionClickListener secondactionclicklistener)
    {
        holder = secondactionclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Each key is checked as a plain substring of the current parameter, so a key already
        // present anywhere is not added again. For example, "a=1" becomes
        // "a=1&itemid=<itemId>&OID=<orderId>&toUID=<sellerId>", and the ids come from the group's
        // first item.
        if(((ActionItem)holder.group.actions.get(1)).actionParam.indexOf("itemid") < 0)
        {
            ActionItem actionitem = (ActionItem)holder.group.actions.get(1);
            actionitem.actionParam = (new StringBuilder()).append(actionitem.actionParam).append("&itemid=").append(((OrderItem)holder.group.items.get(0)).itemId).toString();
        }
        if(((ActionItem)holder.group.actions.get(1)).actionParam.indexOf("OID") < 0)
        {
            ActionItem actionitem = (ActionItem)holder.group.actions.get(1);
            actionitem.actionParam = (new StringBuilder()).append(actionitem.actionParam).append("&OID=").append(((OrderItem)holder.group.items.get(0)).orderId).toString();
        }
        if(((ActionItem)holder.group.actions.get(1)).actionParam.indexOf("toUID") < 0)
        {
            ActionItem actionitem = (ActionItem)holder.group.actions.get(1);
            actionitem.actionParam = (new StringBuilder()).append(actionitem.actionParam).append("&toUID=").append(holder.group.sellerId).toString();
        }
        ((ActionItem)holder.group.actions.get(1)).sent = true;
        // The ActionItem is changed in place, so the group keeps the extended parameter and the
        // sent flag after this launch.
        ActionLauncher.launch(holder.adapter.activity, (ActionItem)holder.group.actions.get(1), WeShopMyOrderView.getResultCallback(holder.adapter.view), null, null);
    }

    private SecondActionClickListener holder;
}
