// Stand-in for the secure payer SDK (pay type 1), a billing service that no registry serves.
package securepay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain stand-in of the secure payer: it answers unpaid (resultStatus 6001, cancelled). Only a
 * test's own setPaid(true) makes it pay; then, as a provider does, it calls the order's notify_url
 * so that the server has the order as paid, and answers 9000 with the order's sign.
 */
public final class SecurePayer {
    private static boolean paid;

    public static void setPaid(boolean value) {
        paid = value;
    }

    public static boolean isAvailable(Context context) {
        return true;
    }

    /** Takes an order string of key="value" pairs; the result goes to the handler as message what. */
    public static boolean pay(final String orderInfo, final Handler handler, final int what) {
        final boolean pay = paid;
        new Thread(new Runnable() {
            public void run() {
                String result = "resultStatus={6001};memo={cancelled};result={}";
                if (pay) {
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(value(orderInfo, "notify_url")).openConnection();
                        connection.getResponseCode();
                        connection.disconnect();
                        result = "resultStatus={9000};memo={};result={" + orderInfo + "}";
                    } catch (Exception e) {
                        result = "resultStatus={6002};memo={" + e + "};result={}";
                    }
                }
                handler.sendMessage(Message.obtain(handler, what, result));
            }
        }).start();
        return true;
    }

    static String value(String orderInfo, String key) {
        int at = orderInfo.indexOf(key + "=\"") + key.length() + 2;
        return orderInfo.substring(at, orderInfo.indexOf('"', at));
    }
}
