/*
 * Keeps the adapter and its row's item, and on a tap launches the item's action from the adapter's
 * activity through ActionLauncher, with null as the third argument.
 */
package unnamed;

import android.view.View;

/** A tap on a related item opens its action. */
final class RelatedItemClickListener implements View.OnClickListener {
    private final RelatedItemAdapter adapter;
    private final RelatedItem item;

    RelatedItemClickListener(RelatedItemAdapter adapter, RelatedItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        ActionLauncher.launch(adapter.activity, item.action, null);
    }
}
