package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/** The file picker's "use this file" button: the file goes back to the form as the result's data. */
final class FileDialogPositiveListener implements DialogInterface.OnClickListener {
    private final FileListClickListener listener;
    private final String filePath;

    FileDialogPositiveListener(FileListClickListener listener, String filePath) {
        this.listener = listener;
        this.filePath = filePath;
    }

    public void onClick(DialogInterface dialog, int which) {
        listener.owner.activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(filePath))));
        listener.owner.activity.finish();
    }
}
