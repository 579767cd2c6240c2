/*
 * On click, launches one of the page's actions through the adapter's activity. It picks the first
 * action marked isDefault, or the first action when none is marked. A page with no actions does
 * nothing.
 */
package unnamed;

import android.view.View;

/** Opens a grid picture's action: the one marked default, else its first. */
final class GridPageClickListener implements View.OnClickListener {
    private GridImageAdapter adapter;
    private GalleryPage page;

    GridPageClickListener(GridImageAdapter adapter, GalleryPage page) {
        this.adapter = adapter;
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        if (page.actions.size() > 0) {
            ActionItem action = (ActionItem) page.actions.get(0);
            // The break keeps the earliest default. If no action is marked, the action chosen
            // before the loop, index 0, stands.
            for (Object each : page.actions) {
                if (((ActionItem) each).isDefault) {
                    action = (ActionItem) each;
                    break;
                }
            }
            ActionLauncher.launch(adapter.baseActivity, action, null);
        }
    }
}
