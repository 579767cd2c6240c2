/*
 * The close-button handler for the dialog from ActionErrorPoster reaches the ActionView through
 * the poster's task and finishes its activity.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.ActionView;

final class ErrorFinishListener implements DialogInterface.OnClickListener {
    private ActionErrorPoster owner;

    ErrorFinishListener(ActionErrorPoster argOwner) {
        owner = argOwner;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        ActionView.getContext(owner.owner.view).finish();
    }
}
