package unnamed;

import android.view.View;

import iskuld.com.client993540.main;

/** Hides main's overlay once its fade-out has played. */
final class HideOverlayRunnable implements Runnable {
    private main activity;

    HideOverlayRunnable(main activity) {
        this.activity = activity;
    }

    public final void run() {
        main.getOverlayView(activity).setVisibility(View.GONE);
    }
}
