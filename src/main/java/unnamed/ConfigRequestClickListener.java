/*
 * Starts a ConfigRequestTask for a new ActionItem whose actionId is 250 whenever its view is
 * clicked. Exceptions thrown while building or starting the task are printed and swallowed.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopDetailPageView;

public final class ConfigRequestClickListener
        implements View.OnClickListener
{

    public ConfigRequestClickListener(WeShopDetailPageView view)
    {
        detailView = view;
    }

    @Override
    public final void onClick(View view)
    {
        try
        {
            ActionItem actionitem = new ActionItem();
            actionitem.actionId = 250;
            ConfigRequestTask configrequesttask = new ConfigRequestTask(WeShopDetailPageView.getActivity(detailView), actionitem, 0, null, null, null);
            configrequesttask.execute();
        }
        catch(Exception exception)
        {
            // Only exceptions thrown by the constructor or by execute itself are caught here. Work
            // the task does later falls outside this block.
            exception.printStackTrace();
        }
    }

    private WeShopDetailPageView detailView;
}
