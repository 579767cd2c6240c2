package unnamed;

import android.app.Activity;
import android.os.Handler;

import securepay.SecurePayer;

/**
 * Pays an order string with the secure payer (pay type 1); its result string
 * ("resultStatus={NNNN}...") comes to the handler as message what.
 */
public class PayRequester {

    /** True when the payer took the order. */
    public boolean submit(String orderInfo, Handler callback, int what, Activity activity) {
        return SecurePayer.pay(orderInfo, callback, what);
    }
}
