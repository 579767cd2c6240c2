/*
 * Runs on the login view's handler after a successful login. It shows the server message as a
 * toast and then finishes the login activity; LoginRequestTask has already stored the user and the
 * logged-in flag by then.
 */
package unnamed;

import android.widget.Toast;

import iskuld.com.client993540.view.WeShopLoginView;

final class LoginSuccessRunnable
        implements Runnable
{

    private LoginRequestTask task;
    private LoginResult2 result;

    LoginSuccessRunnable(LoginRequestTask loginrequesttask, LoginResult2 loginresult)
    {
        task = loginrequesttask;
        result = loginresult;
        
    }

    public final void run()
    {
        Toast.makeText(WeShopLoginView.getActivity(task.listener.loginView), result.status.message, Toast.LENGTH_SHORT).show();
        WeShopLoginView.getActivity(task.listener.loginView).finish();
    }
}
