/*
 * On click, opens a BaseActivity for action 200007, passing the evaluation view's first cover info
 * and its selected pictures, and expects a result under request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.view.WeShopEvaluationView;

import java.io.Serializable;

final class WeShopEvaluationClickListener implements View.OnClickListener {
    private WeShopEvaluationHolder holder;

    WeShopEvaluationClickListener(WeShopEvaluationHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(WeShopEvaluationView.getActivity(this.holder.view), BaseActivity.class);
        ActionItem actionItem = new ActionItem();
        actionItem.actionId = 200007;
        // Reads the first entry, so the cover info list must not be empty.
        intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverInfos(this.holder.view).get(0));
        intent.putExtra("ActionItem", actionItem);
        intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.holder.view));
        WeShopEvaluationView.getActivity(this.holder.view).startActivityForResult(intent, 60234);
    }
}
