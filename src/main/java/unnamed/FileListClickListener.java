/*
 * Handles a click on a file list row using the position stored when the listener was made, read
 * against the activity's path list. Row 0 moves up to a parent directory, and a directory row
 * lists that directory's contents. A file row opens a confirmation dialog whose two listeners
 * receive this listener, and the positive one also receives the path.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import iskuld.com.client993540.FileListActivity;
import iskuld.com.client993540.R;

import java.io.File;

final class FileListClickListener implements View.OnClickListener {
	private int position;
	final FileListAdapter owner;

	FileListClickListener(FileListAdapter fa, int i) {
		owner = fa;
		position = i;
	}

	@Override
	public final void onClick(View v) {
		int selectItemID = position;

		// A stored position at or past the current list size is ignored, so a listener from an
		// older listing cannot read out of range.
		if (FileListActivity.getPathList(owner.activity).size() <= position)
			return;

		if (position == 0) {
			File parentFile = new File(
					FileListActivity.getPathList(owner.activity)
							.get(selectItemID));
			// At the filesystem root getParent() is null, so clicking row 0 there does nothing.
			if (parentFile.getParent() != null)
				FileListActivity.showFiles(owner.activity, parentFile.getParent(),
						parentFile.getParentFile().listFiles());
		} else {
			File tempFile = new File(
					FileListActivity.getPathList(owner.activity)
							.get(selectItemID));
			// A directory is opened in place, and anything else is treated as a file and needs
			// confirmation.
			if (tempFile.isDirectory()) {
				FileListActivity.showFiles(owner.activity, tempFile.getAbsolutePath(),
						tempFile.listFiles());
			} else {
				final String filePath = FileListActivity.getPathList(
						owner.activity).get(selectItemID);

				AlertDialog.Builder builder = new AlertDialog.Builder(
						v.getContext());
				builder.setIcon(R.drawable.iskuld_icon);
				builder.setTitle(R.string.downloadTitle);
				builder.setMessage(R.string.file_use_confirm);
				builder.setPositiveButton(R.string.confirmTitle,
						new FileDialogPositiveListener(this, filePath));
				builder.setNegativeButton(R.string.cancleTitle,
						new FileDialogNegativeListener(this));
				builder.show();
			}
		}
	}
}
