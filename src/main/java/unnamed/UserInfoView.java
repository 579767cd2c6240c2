/*
 * Builds the user info screen: it inflates the layout, sets the title and fills two text views
 * with the username and password stored in the "login" preferences. The login button gets a
 * LoginButtonListener holding the stored login string, which decides whether a tap offers sign-out
 * or login.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import iskuld.com.client993540.R;
import iskuld.com.client993540.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
    final UserInfoActivity activity;

    public UserInfoView(UserInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;

        inflate(context, R.layout.userinfo, this);

        activity.setTitleBar(this.getResources().getString(R.string.login_prompt21), null);
        SharedPreferences sp = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        String username = sp.getString("username", "");
        String password = sp.getString("password", "");

        final TextView tv = (TextView)findViewById(R.id.userinfo1);
        tv.setText(activity.getString(R.string.login_prompt22)+"："+username);
        final TextView tv2 = (TextView)findViewById(R.id.userinfo2);
        // An empty stored password shows the enter-password text instead.
        if ("".equals(password)) {
            password = activity.getString(R.string.enter_password);
        }
        tv2.setText(activity.getString(R.string.login_prompt23)+"："+password);
        final TextView loginBtn = (TextView)findViewById(R.id.loginButton);
        SharedPreferences prefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Read from the same "login" file. An empty loginstr means no login is stored.
        String loginStr = prefs.getString("loginstr", "");

        // With no login string the button text becomes checkout_text. Otherwise it keeps the text
        // from the layout.
        if (loginStr.equals(""))
        {
            loginBtn.setText(this.getResources().getString(R.string.checkout_text));
        }
        loginBtn.setOnClickListener(new LoginButtonListener(this, activity, loginStr));
    }
}
