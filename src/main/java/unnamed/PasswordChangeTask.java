/*
 * Runs off the UI thread to send the old and new password fields to the passport edit endpoint as
 * a POST body. The server's message is posted to the activity's UI handler. On success the saved
 * password in the login preferences is cleared and the activity finishes; any exception is posted
 * to the UI handler as an error.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import iskuld.com.client993540.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements Runnable {
	final PasswordSubmitListener parent;
	
	PasswordChangeTask(PasswordSubmitListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void run()
	{
		try
		{
			String oldpsw = this.parent.oldPasswordField.getText().toString();
			String newpsw = this.parent.newPasswordField.getText().toString();
			ChangePasswordActivity activity = this.parent.form.activity;
			String url = ApiHelper.getServerUrl(activity,"") + "/passport/UserPswEdit." + ApiHelper.pageExtension + "?" + ApiHelper.getCommonParams(activity);
			// Both values are URL-encoded so characters such as & or = can't break the form body.
			GeneralResponse fp = new GeneralResponse(HttpClient.post(activity,url,"OldPassWord=" + URLEncoder.encode(oldpsw) + "&NewPassWord=" + URLEncoder.encode(newpsw)));
			
			String msg = fp.status.message;
			
			ChangePasswordActivity.getUiHandler(this.parent.form.activity).post(new PasswordMessageTask(this,msg));
			
			if (fp.status.success)
			{
				SharedPreferences.Editor sharedPreferences = this.parent.form.activity.getSharedPreferences("login",Context.MODE_PRIVATE).edit();
				sharedPreferences.putString("password", "");
				
				sharedPreferences.commit();
				this.parent.form.activity.finish();
			}
		}
		catch(Exception ex)
		{
			ChangePasswordActivity.getUiHandler(this.parent.form.activity).post(new PasswordErrorTask(this,ex));
		}
	}
}
