package unnamed;

import android.content.DialogInterface;

/** The file picker's cancel button: the dialog closes and browsing goes on. */
final class FileDialogNegativeListener implements DialogInterface.OnClickListener {
    FileDialogNegativeListener(FileListClickListener listener) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
