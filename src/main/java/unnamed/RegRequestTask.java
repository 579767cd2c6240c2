/*
 * Registers a new user on a background thread. It builds the UserReg URL with the encoded user
 * name and any non-empty phone and email, posts the password in the body and parses the reply. On
 * success it stores the login string globally and in the "login" preferences, then closes the
 * screen with RESULT_OK. Otherwise it shows the server's message or the exception text through the
 * UI handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import iskuld.com.client993540.RegActivity;

import java.net.URLEncoder;

final class RegRequestTask implements Runnable {
	private RegSubmitListener listener;
	private String userName;
	private String password;
	private String phone;
	private String email;

	RegRequestTask(RegSubmitListener listener, String userName, String password, String phone, String email) {
		this.listener = listener;
		this.userName = userName;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}
	
	public final void run() {
		try {
			final RegActivity activity = listener.view.activity;
			final String userName = this.userName;
			final String password = this.password;
			final String phone = this.phone;
			final String email = this.email;
			
			String url = ApiHelper.getServerUrl(activity, "") +
					"/passport/UserReg." + ApiHelper.pageExtension +
					"?UserName=" + URLEncoder.encode(userName) +
					ApiHelper.getCommonParams(activity);
			
			// An empty phone or email is left out of the URL.
			if (phone != null && !phone.equals("")) {
				url += "&UserPhone=" + URLEncoder.encode(phone);
			}
			
			if (email != null && !email.equals("")) {
				url += "&UserEmail=" + URLEncoder.encode(email);
			}
			
			// The password goes in the POST body rather than the URL, encoded with the platform
			// default charset.
			RegisterResponse result = new RegisterResponse(HttpClient.post(activity, url,
					"PassWord=" + URLEncoder.encode(password)));
			if (result.status.success) {
				ApiHelper.loginString = result.loginString;
				SharedPreferences prefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				// Saves the new login string and the trimmed user name, and writes an empty string
				// under password.
				editor.putString("loginstr", result.loginString);
				editor.putString("username", this.userName);
				editor.putString("password", "");
				editor.commit();
				
				listener.view.activity.setResult(Activity.RESULT_OK);
				listener.view.activity.finish();
			} else {
				showMessage(activity, result.status.message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			showMessage(listener.view.activity, e.getMessage());
		}
	}

	/** Shows the server's reason, or the error, on the registration screen, which stays open. */
	private static void showMessage(final RegActivity activity, final String message) {
		RegActivity.getUiHandler(activity).post(new Runnable() {
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
			}
		});
	}
}
