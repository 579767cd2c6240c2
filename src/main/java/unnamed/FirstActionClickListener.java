/*
 * Launches the first action of an order group through ActionLauncher, in the adapter's activity.
 */
package unnamed;

import android.view.View;

/** Runs an order's first action (such as its logistics). */
final class FirstActionClickListener implements View.OnClickListener {
    private final OrderListAdapter adapter;
    private final OrderGroup group;

    FirstActionClickListener(OrderListAdapter adapter, OrderGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    public void onClick(View v) {
        // This needs group.actions to hold at least one ActionItem; an empty list throws here.
        ActionLauncher.launch(adapter.activity, (ActionItem) group.actions.get(0), null);
    }
}
