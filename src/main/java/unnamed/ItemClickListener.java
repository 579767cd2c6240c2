/*
 * Runs the action of the clicked adapter item: it picks the first action flagged default, or the
 * first action if none is flagged, and launches it on the page's host activity. When the item has
 * several actions, the launch also carries group options built from the item; a single action
 * launches alone. An item whose actions are null or empty does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import iskuld.com.client993540.component.ModulePageLayout;

import java.util.ArrayList;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    private ArrayList items;
    private ModulePageLayout layout;

    public ItemClickListener(ModulePageLayout layout,
            ArrayList items) {
        this.items = items;
        this.layout = layout;
    }

    public void onItemClick(AdapterView parent, View view,
            int position, long id) {
        if (((ModuleItem) items.get(position)).actions != null
                && ((ModuleItem) items.get(position)).actions.size() > 0) {
            ModuleItem item = (ModuleItem) items.get(position);
            ActionItem action = (ActionItem) item.actions
                    .get(0);
            // The loop breaks at the first default, so when several actions are flagged the
            // earliest one wins.
            for (int loop = 0; loop < item.actions.size(); loop++) {
                ActionItem subAction = (ActionItem) item.actions
                        .get(loop);
                if (subAction.isDefault) {
                    action = (ActionItem) item.actions.get(loop);
                    break;
                }
            }
            if (item.actions.size() > 1) {
                ActionGroupOptions options = new ActionGroupOptions(
                        true, null, item);
                ActionLauncher.launch(
                		ModulePageLayout.getHostActivity(layout), action, options);
            } else if (item.actions.size() == 1 && action != null) {
                ActionLauncher.launch(
                		ModulePageLayout.getHostActivity(layout), action, null);
            }
        }
    }
}
