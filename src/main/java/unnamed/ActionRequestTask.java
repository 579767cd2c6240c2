package unnamed;

import android.content.ContextWrapper;

import iskuld.com.client993540.BaseActivity;

/**
 * Opens an action from a screen: mode 0 starts its screen, mode 1 starts it for result 60234
 * (ActionLauncher does so from a BaseActivity, so mode 0 hands it the screen wrapped). Nothing is
 * loaded first, so it runs at once rather than behind the app's AsyncTasks.
 */
public final class ActionRequestTask {
    private final BaseActivity activity;
    private final ActionItem item;
    private final int mode;
    private final ActionGroupOptions options;

    public ActionRequestTask(BaseActivity activity, ActionItem item, int mode, ActionGroupOptions options,
            Object container, Object params) {
        this.activity = activity;
        this.item = item;
        this.mode = mode;
        this.options = options;
    }

    public void execute() {
        ActionLauncher.launch(mode == 1 ? activity : new ContextWrapper(activity), item, options);
    }
}
