package unnamed;

import android.app.Activity;

import securepay.SecurePayer;

/** Checks that the secure payer can be used before pay type 1 is requested. */
public class PayPrecheck {
    private final Activity activity;

    public PayPrecheck(Activity activity) {
        this.activity = activity;
    }

    public boolean check() {
        return SecurePayer.isAvailable(activity);
    }
}
