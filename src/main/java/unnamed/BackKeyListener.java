/*
 * Dialog key listener that, on the back key, dismisses the dialog and finishes the owning
 * activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import iskuld.com.client993540.component.AlertDialogActivity;

public final class BackKeyListener implements DialogInterface.OnKeyListener
{
    public BackKeyListener(AlertDialogActivity alertdialogactivity)
    {
        alertDialogActivity = alertdialogactivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent)
    {
        // KEYCODE_BACK
        if(i == 4)
        {
            dialoginterface.dismiss();
            alertDialogActivity.finish();
        }
        // Returning true for every key marks each key as consumed, so the dialog's default key
        // handling never runs.
        return true;
    }

    private AlertDialogActivity alertDialogActivity;
}
