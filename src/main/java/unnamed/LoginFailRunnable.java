/*
 * Posted to the login view's handler by LoginRequestTask when the server reports failure. It shows
 * the server's status message as a short toast on the login screen's activity.
 */
package unnamed;

import android.widget.Toast;

import iskuld.com.client993540.view.WeShopLoginView;

final class LoginFailRunnable
        implements Runnable
{

    private LoginRequestTask task;
    private LoginResult2 result;

    LoginFailRunnable(LoginRequestTask loginrequesttask, LoginResult2 loginresult)
    {
        task = loginrequesttask;
        result = loginresult;
        
    }

    public final void run()
    {
        Toast.makeText(WeShopLoginView.getActivity(task.listener.loginView), result.status.message, Toast.LENGTH_SHORT).show();
    }
}
