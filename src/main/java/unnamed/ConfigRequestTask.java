package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import iskuld.com.client993540.component.LayoutRelative;

/**
 * The one task that runs an action for a screen (the 6-argument loader form): once the main
 * thread is free it opens the item's screen through ActionLauncher, for result 60234 when started
 * from a BaseActivity (mode 1).
 */
public class ConfigRequestTask extends AsyncTask<Object, Void, Void> {
    private final Context context;
    private final ActionItem item;
    private final ActionGroupOptions options;

    public ConfigRequestTask(Context context, ActionItem item, int mode, ActionGroupOptions options,
            LayoutRelative container, RelativeLayout.LayoutParams params) {
        this.context = context;
        this.item = item;
        this.options = options;
    }

    protected Void doInBackground(Object... unused) {
        return null;
    }

    protected void onPostExecute(Void unused) {
        ActionLauncher.launch(context, item, options);
    }
}
