/*
 * Returns to the main activity on a click: CLEAR_TOP removes every activity above an existing main
 * instance from the task, and SINGLE_TOP lets that instance receive the intent instead of being
 * recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.main;
import iskuld.com.client993540.view.WeShopFinishView;

public final class HomeClickListener2 implements View.OnClickListener {
    private WeShopFinishView view;

    public HomeClickListener2(WeShopFinishView weShopFinishView) {
        this.view = weShopFinishView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopFinishView.getActivity(this.view).startActivity(intent);
    }
}
