/*
 * Runs off the UI thread to change the nickname: the new name goes URL-encoded in the query string
 * and the password URL-encoded in the POST body. The server's message is posted to the activity's
 * UI handler. On success the returned login string replaces ApiHelper.loginString and is saved
 * with the new name in the login preferences before the activity finishes. Any exception is posted
 * to the UI handler as an error.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import iskuld.com.client993540.ChangeUsernameActivity;

import java.net.URLEncoder;

final class UsernameChangeTask implements Runnable {
	final UsernameSubmitListener parent;
	
	UsernameChangeTask(UsernameSubmitListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void run()
	{
		try
		{
			String psw = this.parent.passwordField.getText().toString();
			String usr = this.parent.usernameField.getText().toString();
			ChangeUsernameActivity activity = this.parent.form.activity;
			String url = ApiHelper.getServerUrl(activity,"") + "/passport/UserNameEdit." + ApiHelper.pageExtension + "?NewUserName=" + URLEncoder.encode(usr) + ApiHelper.getCommonParams(activity);
			RegisterResponse fp = new RegisterResponse(HttpClient.post(activity,url,"PassWord=" + URLEncoder.encode(psw)));
			
			String msg = fp.status.message;
			
			ChangeUsernameActivity.getUiHandler(this.parent.form.activity).post(new UsernameMessageTask(this,msg));
			
			if (fp.status.success)
			{
				ApiHelper.loginString = fp.loginString;
				
				SharedPreferences.Editor sharedPreferences = this.parent.form.activity.getSharedPreferences("login",Context.MODE_PRIVATE).edit();
				sharedPreferences.putString("loginstr", fp.loginString);
				sharedPreferences.putString("username", usr);
				
				sharedPreferences.commit();
				this.parent.form.activity.finish();
			}
		}
		catch(Exception ex)
		{
			ChangeUsernameActivity.getUiHandler(this.parent.form.activity).post(new UsernameErrorTask(this,ex));
		}
	}
}
