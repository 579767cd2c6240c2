/*
 * Builds the change-nickname form by inflating change_username_form into this layout, finding the
 * password and new-name fields and the submit button, and wiring the button to
 * UsernameSubmitListener. It also sets the activity's title bar to the str_inputnickname string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import iskuld.com.client993540.ChangeUsernameActivity;
import iskuld.com.client993540.R;

public final class UsernameFormView extends RelativeLayout {
	final ChangeUsernameActivity activity;
	
	public UsernameFormView(ChangeUsernameActivity a,Context context)
	{
		super(context);
		this.activity = a;
		inflate(context,R.layout.change_username_form,this);
		EditText txtPsw = (EditText)findViewById(R.id.txtPsw);
		EditText txtUserName = (EditText)findViewById(R.id.txtUserName);
		TextView btnSubmit = (TextView)findViewById(R.id.btnSubmit);
		btnSubmit.setOnClickListener(new UsernameSubmitListener(this,activity,txtPsw,txtUserName));
		activity.setTitleBar(getResources().getString(R.string.str_inputnickname), null);
	}
}
