/*
 * Inflates the registration form into this layout, wires the submit text to a RegSubmitListener
 * that holds the four input fields, and sets the activity's title bar to the register label.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import iskuld.com.client993540.R;
import iskuld.com.client993540.RegActivity;

public final class RegFormView extends RelativeLayout {
	RegActivity activity;
	
	public RegFormView(RegActivity parent, Context context) {
		super(context);
		
		this.activity = parent;
		
		inflate(context, R.layout.regform, this);
		
		EditText name = (EditText) findViewById(R.id.reg_userid);
		EditText password = (EditText) findViewById(R.id.reg_password);
		EditText phone = (EditText) findViewById(R.id.reg_phone);
		EditText email = (EditText) findViewById(R.id.reg_email);
		TextView submit = (TextView) findViewById(R.id.reg_submit);
		
		// The listener reads the fields when clicked, so it sees whatever the user has typed by
		// then.
		submit.setOnClickListener(new RegSubmitListener(this, parent, name, password, phone, email));
		
		activity.setTitleBar(getResources().getString(R.string.register), null);
	}
}
