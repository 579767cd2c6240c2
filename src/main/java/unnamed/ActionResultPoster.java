/*
 * Posted by ActionTask when the fetch reports no success; on the UI thread it passes the error
 * info to the view, then calls setBusy with true.
 */
package unnamed;

import iskuld.com.client993540.view.ActionView;

final class ActionResultPoster implements Runnable {
    private ActionTask owner;
    private ErrorInfo item;

    ActionResultPoster(ActionTask argOwner, ErrorInfo argItem) {
        owner = argOwner;
        item = argItem;
    }

    public final void run() {
        owner.view.showError(item);
        ActionView.setBusy(owner.view, true);
    }
}
