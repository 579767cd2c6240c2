// Stand-in for the UnionPay mobile plugin (pay type 2), a billing service that no registry serves.
package uppay;

import android.app.Activity;

/** Plain stand-in of the UnionPay plugin: it is not installed, so a payment cannot start (-1). */
public final class UnionPayPlugin {

    public static int startPay(Activity activity, String tn, String mode) {
        return -1;
    }
}
