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
    public final void onTouch(MotionEvent event)
    {
        baseActivity.onContentTouched();
        // Every touch re-syncs the sliding layout: it is touchable only while this module page is
        // not touch-locked.
        if(ModulePageLayout.isTouchLocked(modulePageLayout))
            baseActivity.slidingLayout.setTouchable(false);
        else
            baseActivity.slidingLayout.setTouchable(true);
    }

    private ModulePageLayout modulePageLayout;
    private BaseActivity baseActivity;
}
