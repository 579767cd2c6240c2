/*
 * Holds the form and its two password fields for PasswordChangeTask, and on each click starts a
 * new thread running that task; the activity argument is not stored.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import iskuld.com.client993540.ChangePasswordActivity;

final class PasswordSubmitListener implements View.OnClickListener {
	final PasswordFormView form;
	final EditText oldPasswordField;
	final EditText newPasswordField;
	
	PasswordSubmitListener(PasswordFormView form, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField)
	{
		this.form = form;
		this.oldPasswordField = oldPasswordField;
		this.newPasswordField = newPasswordField;
	}
	
	@Override
	public final void onClick(View v) {
		Thread thread = new Thread(new PasswordChangeTask(this));
		thread.start();
	}
}
