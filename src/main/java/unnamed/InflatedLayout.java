/*
 * Inflates a layout found by resource name into this LinearLayout and sizes the inflated view to
 * the page content width, with a height of five eighths of it; e.g. 720 wide gives 450 high.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import iskuld.com.client993540.component.ModulePageLayout;

public final class InflatedLayout extends LinearLayout {
    public View view;

    public InflatedLayout(ModulePageLayout layout, Context context, String name) {
        super(context);
        int resId = AppUtils.getLayoutId(context, name);
        this.view = View.inflate(context, resId, this);
        LayoutParams params = new LayoutParams(
                ModulePageLayout.getContentWidth(layout),
                ModulePageLayout.getContentWidth(layout) * 5 / 8);
        view.setLayoutParams(params);
    }
}
