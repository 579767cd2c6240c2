/*
 * Touch callback that, on each motion event, calls the activity's handleTouch. It then makes the
 * side menu untouchable while the page layout reports a touch lock, and touchable otherwise.
 */
package unnamed;

import android.view.MotionEvent;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.component.ModulePageLayout;

public final class TouchBlockListener
    implements TouchCallback
{

    public TouchBlockListener(ModulePageLayout layout, BaseActivity activity)
    {
        modulePageLayout = layout;
        baseActivity = activity;
    }

    @Override
    public final void onMotion(MotionEvent event)
    {
        // handleTouch runs first on every event, whatever the lock state.
        baseActivity.handleTouch();
        if(ModulePageLayout.isTouchLocked(modulePageLayout))
            baseActivity.sideMenu.setTouchable(false);
        else
            baseActivity.sideMenu.setTouchable(true);
    }

    private ModulePageLayout modulePageLayout;
    private BaseActivity baseActivity;
}
