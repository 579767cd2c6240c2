/*
 * Inflates the carousel module layout into this LinearLayout and keeps its MyRoller in a public
 * field, which is declared after the constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import iskuld.com.client993540.R;
import iskuld.com.client993540.component.ModulePageLayout;
import iskuld.com.client993540.component.MyRoller;

/**
 * 轮播
 * 
 */
public final class RollerLayout extends LinearLayout {

    public RollerLayout(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.moduledetail_home_roller, this);

         roller = (MyRoller) findViewById(R.id.home_roller);
    }

    public MyRoller roller;
}
