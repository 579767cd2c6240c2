package unnamed;

import android.view.View;

import iskuld.com.client993540.view.CListFullView;

/**
 * Click handler for a page row's action. It runs the action, and for some action kinds it also
 * drops the page from the full list.
 */
final class RemoveItemClickListener2 implements View.OnClickListener {
    private GalleryPage page;
    private CListFullPageAdapter adapter;
    private ActionItem action;

    RemoveItemClickListener2(CListFullPageAdapter listFullAdapter, ActionItem actionItem, GalleryPage entry) {
        this.adapter = listFullAdapter;
        this.action = actionItem;
        this.page = entry;
    }

    @Override
    public final void onClick(View view) {
        // The action is launched first, whatever its kind. Removal below is only an extra step for
        // matching kinds.
        ActionLauncher.launch(this.adapter.activity, this.action, null);
        // Only action code 402, or mode 1 on a page of type 4, removes the row. Every other
        // action leaves the list as it is.
        if (this.action.actionId == 402 || (this.action.mode == 1 && this.page.type == 4)) {
            CListFullView.getPages(this.adapter.fullView).remove(this.page);
            // A fresh adapter is built over the shortened page list so that the list view redraws
            // without the removed page.
            CListFullView.getListView(this.adapter.fullView).setAdapter(new CListFullPageAdapter(this.adapter.fullView, this.adapter.activity, CListFullView.getPager(this.adapter.fullView), CListFullView.getPages(this.adapter.fullView)));
        }
    }
}
