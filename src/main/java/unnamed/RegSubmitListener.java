/*
 * Reads and trims the four form fields on a tap. When both user name and password are non-empty,
 * it runs RegRequestTask on a new thread so the network call stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import iskuld.com.client993540.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
	private EditText userNameField;
	private EditText passwordField;
	private EditText phoneField;
	private EditText emailField;
	final RegFormView view;
	
	RegSubmitListener(RegFormView view, final RegActivity activity, final EditText userName, final EditText password, final EditText phone, final EditText email) {
		this.view = view;
		userNameField = userName;
		passwordField = password;
		phoneField = phone;
		emailField = email;	
	}
	
	public final void onClick(final View view) {
		String userName = userNameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		String phone = phoneField.getText().toString().trim();
		String email = emailField.getText().toString().trim();
		
		// Blank or all-space entries fail this check and the tap does nothing; phone and email may
		// be empty.
		if (userName != null && password != null && !userName.equals("") && !password.equals("")) {			
			new Thread(new RegRequestTask(this, userName, password, phone, email)).start();
		}
	}
	
};
