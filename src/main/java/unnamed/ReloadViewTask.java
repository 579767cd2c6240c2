/*
 * Calls WeShopPersonalCenterView.reload on the view it was given each time it runs, wherever it is
 * posted or executed.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopPersonalCenterView;

public final class ReloadViewTask
    implements Runnable
{

    public ReloadViewTask(WeShopPersonalCenterView weshoppersonalcenterview)
    {
        view = weshoppersonalcenterview;
    }

    @Override
    public final void run()
    {
        WeShopPersonalCenterView.reload(view);
    }

    private WeShopPersonalCenterView view;
}
