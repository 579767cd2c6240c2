/*
 * When the action completes, opens the list's URL through the ActionView's context; a null URL
 * skips the call.
 */
package unnamed;

import iskuld.com.client993540.view.ActionView;

public final class SelectionCallback implements ActionCallback {
    private ActionView view;
    private ItemList data;

    public SelectionCallback(ActionView argView, ItemList argData) {
        view = argView;
        data = argData;
    }

    public final void onComplete() {
        if (data.url != null) {
            ActionView.getContext(view).open(data.url, null);
        }
    }
}
