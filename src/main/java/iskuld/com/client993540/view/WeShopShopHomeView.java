/*
 * Builds a shop page in a vertical layout: setup puts the shop name in the activity title, adds
 * the description, then adds one button for each item in the result. A tap on a button hands its
 * item to ActionLauncher with no group options, so from a BaseActivity it opens for request 60234.
 */
package iskuld.com.client993540.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ShopHomeResult;

/** A shop's home page: its name as the title, its description, and a row for each of its items. */
public class WeShopShopHomeView extends LinearLayout {

    public WeShopShopHomeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setup(final BaseActivity activity, ActionItem item, ShopHomeResult result) {
        activity.setTitleText(result.name);
        TextView description = new TextView(activity);
        description.setText(result.description);
        addView(description);
        // The loop variable is final and captured by each listener, so every button launches the
        // item it shows.
        for (final ActionItem shopItem : result.items) {
            Button row = new Button(activity);
            row.setText(shopItem.text);
            row.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ActionLauncher.launch(activity, shopItem, null);
                }
            });
            addView(row);
        }
    }
}
