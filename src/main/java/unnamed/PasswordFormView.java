/*
 * Builds the change-password form by inflating change_password_form into this layout, finding the
 * old and new password fields and the submit button, and wiring the button to
 * PasswordSubmitListener. It also sets the activity's title bar to the mycode_title string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import iskuld.com.client993540.ChangePasswordActivity;
import iskuld.com.client993540.R;

public final class PasswordFormView extends RelativeLayout {
	final ChangePasswordActivity activity;
	
	public PasswordFormView(ChangePasswordActivity a,Context context)
	{
		super(context);
		this.activity = a;
		inflate(context,R.layout.change_password_form,this);
		EditText txtOldPsw = (EditText)findViewById(R.id.txtOldPsw);
		EditText txtNewPsw = (EditText)findViewById(R.id.txtNewPsw);
		TextView btnSubmit = (TextView)findViewById(R.id.btnSubmit);
		btnSubmit.setOnClickListener(new PasswordSubmitListener(this,activity,txtOldPsw,txtNewPsw));
		activity.setTitleBar(getResources().getString(R.string.mycode_title), null);
	}
}
