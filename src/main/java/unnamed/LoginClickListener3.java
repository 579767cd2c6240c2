/*
 * Login button handler that hides the soft keyboard for the code input's window and then runs
 * LoginRequestTask on a new thread, so the network call stays off the UI thread.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopLoginView;

public final class LoginClickListener3
    implements android.view.View.OnClickListener
{

    final WeShopLoginView loginView;

    public LoginClickListener3(WeShopLoginView weshoploginview)
    {
        loginView = weshoploginview;
    }

    public final void onClick(View view)
    {
        WeShopLoginView.getInputMethodManager(loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(loginView).getWindowToken(), 0);
        (new Thread(new LoginRequestTask(this))).start();
    }
}
