package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import iskuld.com.client993540.R;

/** The "Loading…" dialog that a load task shows while it waits for the server. */
public final class LoadingDialog extends ProgressDialog {

    private LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog create(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
        dialog.setCancelable(false);
        return dialog;
    }
}
