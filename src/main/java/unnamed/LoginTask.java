/*
 * Performs the login request off the UI thread. It builds the UserLogin URL with ApiHelper,
 * putting the URL-encoded username in the query and the common parameters after it, and posts the
 * URL-encoded password as the body. The reply is parsed as a RegisterResponse. On success, the
 * login string goes into ApiHelper and the "login" preferences, and the activity finishes with
 * RESULT_OK. A failed status or any exception is posted to the activity's UI handler as
 * LoginFailedRunnable or LoginErrorRunnable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import iskuld.com.client993540.LoginActivity;

import java.net.URLEncoder;

final class LoginTask
  implements Runnable
{
  final LoginClickListener listener;
  private String username;
  private String password;

  LoginTask(LoginClickListener paramLoginClickListener, String paramUsername, String paramPassword)
  {
    this.listener = paramLoginClickListener;
    this.username = paramUsername;
    this.password = paramPassword;
  }

  public final void run()
  {
      try
      {
          LoginActivity localLoginActivity = this.listener.view.activity;

          // The one-argument URLEncoder.encode uses the platform default charset.
          String url = ApiHelper.getServerUrl(localLoginActivity, "") + "/passport/UserLogin." + ApiHelper.pageExtension + "?u=" + URLEncoder.encode(this.username) + ApiHelper.getCommonParams(localLoginActivity);
          RegisterResponse localLoginResult = new RegisterResponse(HttpClient.post(localLoginActivity, url, "p=" + URLEncoder.encode(this.password)));
          if (localLoginResult.status.success)
          {
            ApiHelper.loginString = localLoginResult.loginString;
            SharedPreferences.Editor localEditor = this.listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
            localEditor.putString("loginstr", localLoginResult.loginString);
            localEditor.putString("username", this.username);
            // The password is saved as an empty string, so only the username and login string
            // persist.
            localEditor.putString("password", "");
            localEditor.commit();
            this.listener.view.activity.setResult(Activity.RESULT_OK);
            this.listener.view.activity.finish();
            return;
          }
          // Reached only when the status is not success; the failure is shown through the UI
          // handler because this code runs on a worker thread.
          LoginActivity.getUiHandler(this.listener.view.activity).post(new LoginFailedRunnable(this, localLoginResult));
      }
	  catch (Exception localException)
      {
        LoginActivity.getUiHandler(this.listener.view.activity).post(new LoginErrorRunnable(this, localException));
      }
  }
}
