/*
 * Registration that runs in the background. It builds the UserRegAuto URL from ApiHelper's server
 * address, page extension and common parameters, sends it, and parses the reply as a
 * RegisterResponse. On success it stores the login string, saves the returned account, sets main's
 * registered flag, notifies main and counts down main's latch. On failure it posts
 * RegisterFailureTask to main's handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import iskuld.com.client993540.R;
import iskuld.com.client993540.main;

public final class RegisterTask extends AsyncTask {
	RegisterResponse response;
	private String password;
	private boolean success = false;
	Context context;

	public RegisterTask(Context paramContext) {
		this.context = paramContext;
	}

	protected final Object doInBackground(Object[] paramArrayOfObject) {
		try {
			String url = ApiHelper.getServerUrl(this.context, "")
					+ "/passport/UserRegAuto." + ApiHelper.pageExtension
					+ "?DevName=" + this.context.getString(R.string.appName)
					+ ApiHelper.getCommonParams(this.context);

			this.response = new RegisterResponse(HttpClient.request(
					this.context, url, 0, false, true));
			// Any exception leaves success false, so onPostExecute takes the failure branch.
			this.success = this.response.status.success;
			// The status message is used as the dialog's title below.
			this.password = this.response.status.message;
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return Boolean.valueOf(this.success);
	}

	protected final void onPostExecute(Object paramObject) {
		if (this.success) {
			ApiHelper.loginString = this.response.loginString;
			String str = this.response.password;
			// The account dialog is shown only when the haveError string resource is empty.
			if (this.context.getString(R.string.haveError).equals(""))
				new AlertDialog.Builder(this.context)
						.setIcon(R.drawable.iskuld_icon)
						.setTitle(this.password)
						.setMessage(
								this.context.getString(R.string.thankReg)
										+ "：\n\n"
										+ this.context.getString(R.string.username)
										+ "：" + this.response.username
										+ this.context.getString(R.string.thisPassword)
										+ "：" + str + "\n\n"
										+ this.context.getString(R.string.rememberReg))
						.show();
			SharedPreferences.Editor localEditor = this.context
					.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
			localEditor.putString("loginstr", this.response.loginString);
			localEditor.putString("username", this.response.username);
			localEditor.putString("password", str);
			// commit writes synchronously, so the saved values are stored before the latch is
			// released.
			localEditor.commit();
			main.registered = true;
			AppLog.debug("AppDebug", "reg success");
			main.onRegisterSuccess(this.context);
			// The latch is counted down only on success; the failure branch never touches it.
			main.getLatch().countDown();
			AppLog.debug("AppDebug", "latch.countDown()");
		} else
			main.getHandler().post(new RegisterFailureTask(this));
		super.onPostExecute(paramObject);
	}
}
