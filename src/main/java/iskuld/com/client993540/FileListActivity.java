package iskuld.com.client993540;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListView;

/**
 * Picks a file for a form: browses the folders from "/", and a confirmed file's path goes back
 * as the result's data.
 */
public class FileListActivity extends Activity {
    public ListView fileListView;
    /** The rows' names and paths; row 0 is the current folder, whose tap goes up one level. */
    private ArrayList<String> names;
    private ArrayList<String> paths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FileListView(this, this));
    }

    /** Starts the row lists afresh (empty where null is given). */
    public void resetState(ArrayList<String> names, ArrayList<String> paths) {
        this.names = names == null ? new ArrayList<String>() : names;
        this.paths = paths == null ? new ArrayList<String>() : paths;
    }

    /** Shows the folder's files under the row that leads up; an unreadable folder shows that row only. */
    public static void showFiles(FileListActivity a, String dir, File[] files) {
        a.resetState(null, null);
        a.names.add(dir);
        a.paths.add(dir);
        if (files != null) {
            for (File file : files) {
                a.names.add(file.getName());
                a.paths.add(file.getPath());
            }
        }
        a.fileListView.setAdapter(new FileListAdapter(a, a, a.names));
    }

    public static ArrayList<String> getPathList(FileListActivity a) {
        return a.paths;
    }
}
