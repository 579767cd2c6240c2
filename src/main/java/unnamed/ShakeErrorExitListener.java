package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.CShakeView;

/** Close button of the shake's failure dialog: closes the shake screen. */
final class ShakeErrorExitListener implements DialogInterface.OnClickListener {
    private ShakeErrorDialogTask task;

    ShakeErrorExitListener(ShakeErrorDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CShakeView.getActivity(task.view).finish();
    }
}
