package iskuld.com.client993540;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Base of the account screens (password login, registration, name and password change, account
 * management, stored account): their title and the handler that their tasks post results to.
 */
public class AccountActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Shows the screen's title; the second argument is not used. */
    public void setTitleBar(String title, Object unused) {
        setTitle(title);
    }

    public static Handler getUiHandler(AccountActivity activity) {
        return activity.handler;
    }
}
