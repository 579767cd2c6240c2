/*
 * Background task started by LoginClickListener3. It reads the phone and code inputs, sends them
 * to the phone-login endpoint and parses the reply into LoginResult2. On success it stores the
 * user in MyApplication and posts LoginSuccessRunnable; otherwise it posts LoginFailRunnable. Both
 * runnables go through the login view's handler, so their UI work runs on that handler's thread.
 */
package unnamed;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.MyApplication;
import iskuld.com.client993540.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRequestTask
        implements Runnable
{

    final LoginClickListener3 listener;

    LoginRequestTask(LoginClickListener3 loginclicklistener3)
    {
        listener = loginclicklistener3;
        
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity baseactivity = WeShopLoginView.getActivity(listener.loginView);
            String s = WeShopLoginView.getPhoneInput(listener.loginView).getText().toString();
            String s1 = WeShopLoginView.getCodeInput(listener.loginView).getText().toString();
            // Both inputs are URL-encoded. The server URL is requested with an empty string, and
            // ApiHelper's common parameters are appended last.
            String s2 = (new StringBuilder(String.valueOf(ApiHelper.getServerUrl(baseactivity, "")))).append("/weshop/login/WsUserLoginByPhone.").append(ApiHelper.pageExtension).append("?phone=").append(URLEncoder.encode(s)).append("&code=").append(URLEncoder.encode(s1)).append(ApiHelper.getCommonParams(baseactivity)).toString();
            LoginResult2 loginresult = new LoginResult2(HttpClient.request(baseactivity, s2, 0, true, false));
            if(loginresult.status.success)
            {
                // The user and the logged-in flag are stored before the success runnable is
                // posted, so they are already set when the screen closes.
                MyApplication.userInfo = loginresult.user;
                MyApplication.isLoggedIn = true;
                WeShopLoginView.getHandler(listener.loginView).post(new LoginSuccessRunnable(this, loginresult));
                return;
            } else
            {
                WeShopLoginView.getHandler(listener.loginView).post(new LoginFailRunnable(this, loginresult));
                return;
            }
        }
        catch(Exception exception)
        {
            // Any exception, including a network or parse failure, is only printed. Neither
            // runnable is posted, so the screen shows no message.
            exception.printStackTrace();
        }
    }
}
