/*
 * On click, launches the first item of the given list through the ActionView. The view's useCache
 * flag is read from its current result at click time, not at construction.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.ActionView;

public final class FirstItemClickListener implements View.OnClickListener {
    private ActionView view;
    private ItemList data;

    public FirstItemClickListener(ActionView argView, ItemList dataArg) {
        view = argView;
        data = dataArg;
    }

    public final void onClick(View paramView) {
        ActionView.launchItem(view, ActionView.getContext(view), (ActionItem) data.items.get(0), ActionView.getResult(view).useCache);
    }
}
