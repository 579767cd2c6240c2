/*
 * Launches the first action of the model group at the clicked index.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import iskuld.com.client993540.main;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    private main activity;

    public ListItemClickListener(main argActivity) {
        activity = argActivity;
    }

    public final void onItemClick(AdapterView adapterView, View view, int index, long id) {
        // Clicks from main's own list view are ignored, and so is any index past the end of the
        // group list.
        if (adapterView != main.getListView(activity) && main.getModel(activity).groups.size() > index) {
            // A group with several items launches its first item along with group options built
            // from the whole group. A single-item group launches with no options, and an empty
            // group does nothing.
            if (((ActionGroup) main.getModel(activity).groups.get(index)).items.size() > 1) {
                ActionGroupOptions localActionGroupOptions = new ActionGroupOptions(true, (ActionGroup) main.getModel(activity).groups.get(index), null);
                ActionLauncher.launch(activity, (ActionItem) ((ActionGroup) main.getModel(activity).groups.get(index)).items.get(0), localActionGroupOptions);
            } else if (((ActionGroup) main.getModel(activity).groups.get(index)).items.size() == 1) {
                ActionLauncher.launch(activity, (ActionItem) ((ActionGroup) main.getModel(activity).groups.get(index)).items.get(0), null);
                return;
            }
        }
    }
}
