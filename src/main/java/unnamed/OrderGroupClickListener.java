/*
 * On a tap, launches the order's first action through ActionLauncher with no extra argument.
 */
package unnamed;

import android.view.View;

/** Opens an order: its first action. */
final class OrderGroupClickListener implements View.OnClickListener {
    private final OrderListAdapter adapter;
    private final OrderGroup group;

    OrderGroupClickListener(OrderListAdapter adapter, OrderGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    public void onClick(View v) {
        // An order without actions ignores the tap instead of failing on get(0).
        if (group.actions.size() > 0) {
            ActionLauncher.launch(adapter.activity, (ActionItem) group.actions.get(0), null);
        }
    }
}
