package unnamed;

import android.view.View;

import iskuld.com.client993540.PhoneGap;

/** Hides PhoneGap's advert once its fade-out has played, and lets the requested page open. */
final class AdvertHideRunnable implements Runnable {
    private PhoneGap activity;

    AdvertHideRunnable(PhoneGap activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.container.setVisibility(View.GONE);
        PhoneGap.dismissLatch().countDown();
    }
}
