/*
 * Builds the finish screen from the launching intent's extras: a bought or not-bought line, then
 * buttons for the filtered orders, a message to the user given by "toUID", and home. The
 * constructor also runs FinishListener and ResultCodeListener once, right away, passing the
 * intent's "ResultCode" extra.
 */
package iskuld.com.client993540.view;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import unnamed.FilterClickListener;
import unnamed.FinishListener;
import unnamed.HomeClickListener2;
import unnamed.MessageToUserClickListener;
import unnamed.ResultCodeListener;

/**
 * The order-finished screen (code 200003, extras "buyok", "toUID", "ResultCode"): bought or not,
 * the filtered order list, a message to the seller and home. It tells its caller that something
 * changed (result 1).
 */
public class WeShopFinishView extends LinearLayout {
    private final BaseActivity activity;

    public WeShopFinishView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        TextView result = new TextView(activity);
        // A missing "buyok" extra counts as not bought.
        result.setText(activity.getIntent().getBooleanExtra("buyok", false) ? R.string.finish_bought : R.string.finish_not_bought);
        addView(result);
        addView(button(R.string.finish_orders, new FilterClickListener(this)));
        // A missing "toUID" extra gives 0.
        addView(button(R.string.finish_message, new MessageToUserClickListener(this, activity.getIntent().getLongExtra("toUID", 0))));
        addView(button(R.string.orders_home, new HomeClickListener2(this)));
        // Both run inside the constructor, before the view can be attached; a missing "ResultCode"
        // passes 0.
        new FinishListener(this).onFinish();
        new ResultCodeListener(this).onResultCode(activity.getIntent().getIntExtra("ResultCode", 0));
    }

    /**
     * Makes a button in the view's context with a string-resource label and the given listener.
     */
    private Button button(int text, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    public static BaseActivity getActivity(WeShopFinishView view) {
        return view.activity;
    }
}
