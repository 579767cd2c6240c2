/*
 * Sets the personal center's notice view to GONE when run, so the notice no longer takes any
 * layout space.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopPersonalCenterView;

public final class HideViewTask
    implements Runnable
{

    public HideViewTask(WeShopPersonalCenterView weshoppersonalcenterview)
    {
        view = weshoppersonalcenterview;
    }

    @Override
    public final void run()
    {
        WeShopPersonalCenterView.getNoticeView(view).setVisibility(View.GONE);
    }

    private WeShopPersonalCenterView view;
}
