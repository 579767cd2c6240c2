/*
 * Holds the form and its password and name fields for UsernameChangeTask, and on each click starts
 * a new thread running that task; the activity argument is not stored.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import iskuld.com.client993540.ChangeUsernameActivity;

final class UsernameSubmitListener implements View.OnClickListener {
	final UsernameFormView form;
	final EditText passwordField;
	final EditText usernameField;
	
	UsernameSubmitListener(UsernameFormView form, ChangeUsernameActivity activity, EditText passwordField, EditText usernameField)
	{
		this.form = form;
		this.passwordField = passwordField;
		this.usernameField = usernameField;
	}
	
	@Override
	public final void onClick(View v) {
		Thread thread = new Thread(new UsernameChangeTask(this));
		thread.start();
	}
}
