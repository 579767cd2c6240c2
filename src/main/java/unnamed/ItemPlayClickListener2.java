/*
 * Handles clicks on a view bound to one item with the same choice as ItemClickListener: the first
 * action marked default, else the first action, launched on the host activity. Several actions add
 * group options built from the item, one action launches alone, and null or empty actions do
 * nothing.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.component.ModulePageLayout;

public final class ItemPlayClickListener2 implements View.OnClickListener {
    private ModuleItem item;
    private ModulePageLayout layout;

    public ItemPlayClickListener2(ModulePageLayout layout,
            ModuleItem item) {
        this.item = item;
        this.layout = layout;
    }

    public void onClick(View v) {
        if (item.actions != null && item.actions.size() > 0) {
            ActionItem action = (ActionItem) item.actions
                    .get(0);
            for (int loop = 0; loop < item.actions.size(); loop++) {
                if (((ActionItem) item.actions.get(loop)).isDefault) {
                    action = (ActionItem) item.actions.get(loop);
                    break;
                }
            }
            // Group options are passed whenever the item has more than one action, whether or not
            // one of them is flagged default.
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
