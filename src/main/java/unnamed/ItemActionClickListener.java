/*
 * Routes a main-list row click to ActionLauncher according to the item's action id.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.main;

final class ItemActionClickListener
        implements View.OnClickListener {
    private MainListAdapter adapter;
    private ActionItem item;

    ItemActionClickListener(MainListAdapter argAdapter, ActionItem itemArg) {
        adapter = argAdapter;
        item = itemArg;
    }

    public final void onClick(View paramView) {
        // Ids 250 and 260 take this branch, but only 260 differs. It launches only when
        // ensureLoggedIn returns true, passing "1" when the main model hides the account and "0"
        // otherwise. 250, like every other id, launches with the adapter's context and no group
        // options.
        if ((item.actionId == 250) || (item.actionId == 260)) {
            if (item.actionId == 260) {
                if (AppUtils.ensureLoggedIn(adapter.context)) {
                    if (main.getModel(adapter.activity).hideAccount) {
                        ActionLauncher.launch(adapter.activity, item, "1", null, null);
                    } else {
                        ActionLauncher.launch(adapter.activity, item, "0", null, null);
                    }
                }
            } else {
                ActionLauncher.launch(adapter.context, item, (ActionGroupOptions) null);
            }
            return;
        }
        ActionLauncher.launch(adapter.context, item, (ActionGroupOptions) null);
    }
}
