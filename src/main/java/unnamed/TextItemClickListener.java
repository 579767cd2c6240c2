/*
 * Filter row click: it stores the tapped ActionItem as the grid's selected action and then reloads
 * the grid, so the reload sees the new selection.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.CListGridView;

final class TextItemClickListener implements View.OnClickListener {
    private ActionItem item;
    private TextListAdapter adapter;

    TextItemClickListener(TextListAdapter textListAdapter, ActionItem actionItem) {
        this.adapter = textListAdapter;
        this.item = actionItem;
    }

    @Override
    public final void onClick(View v) {
        CListGridView.setSelectedAction(this.adapter.grid, this.item);
        CListGridView.reload(this.adapter.grid);
    }
}
