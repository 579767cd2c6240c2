/*
 * Click handler for the icon set by IconLoadTask2. If the task's list has entries, it launches the
 * first, cancels main's pending hide-overlay callback and hides the overlay at once; an empty list
 * does nothing.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.main;

final class IconClickListener2 implements View.OnClickListener {
    private IconLoadTask2 task;

    IconClickListener2(IconLoadTask2 taskArg) {
        task = taskArg;
    }

    public final void onClick(View view) {
        if (task.urls.size() > 0) {
            ActionLauncher.launch(task.activity, (ActionItem) task.urls.get(0), null);
            main.getHandler().removeCallbacks(main.getHideOverlayRunnable(task.activity));
            main.getOverlayView(task.activity).setVisibility(View.GONE);
        }
    }
}
