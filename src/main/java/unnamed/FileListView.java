/*
 * Inflates the file list layout into this view, hands its ListView to the activity, resets the
 * activity's state with nulls and then lists the filesystem root. The list view is assigned before
 * showFiles runs.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import iskuld.com.client993540.FileListActivity;
import iskuld.com.client993540.R;

import java.io.File;

public final class FileListView extends RelativeLayout {

	public FileListView(FileListActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.file_list, this);
		activity.fileListView = (ListView) this.findViewById(R.id.file_list_view);
		activity.resetState(null, null);
		FileListActivity.showFiles(activity, "/", new File("/").listFiles());
	}
}
