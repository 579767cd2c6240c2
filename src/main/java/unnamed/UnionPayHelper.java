package unnamed;

import android.app.Activity;

import uppay.UnionPayPlugin;

/** Starts the UnionPay plugin with a trade number; non-zero when the plugin is missing. */
public final class UnionPayHelper {

    public static int verifyPayment(Activity activity, String spId, String sysProvider, String tn, String mode) {
        return UnionPayPlugin.startPay(activity, tn, mode);
    }
}
