package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopEvaluationView;

/** Holds the evaluation screen for its "Add pictures" button, which opens the photo picker. */
public final class WeShopEvaluationHolder {
    public WeShopEvaluationView view;

    public WeShopEvaluationHolder(WeShopEvaluationView view, View button) {
        this.view = view;
        button.setOnClickListener(new WeShopEvaluationClickListener(this));
    }
}
