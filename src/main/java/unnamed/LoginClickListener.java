/*
 * Reads the login form when the button is clicked and runs LoginTask on a new background thread
 * with the trimmed username and password. If either field is empty after trimming, the click does
 * nothing and shows no message.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import iskuld.com.client993540.LoginActivity;

final class LoginClickListener
  implements View.OnClickListener
{
  /**
   * Package-visible so that LoginTask can reach the activity through this view.
   */
  final LoginView view;
  private EditText usernameField;
  private EditText passwordField;

  LoginClickListener(LoginView paramLoginView, LoginActivity paramLoginActivity, EditText paramUsernameField, EditText paramPasswordField)
  {
    this.view = paramLoginView;
    this.usernameField = paramUsernameField;
    this.passwordField = paramPasswordField;
  }

  public final void onClick(View paramView)
  {
    String username = this.usernameField.getText().toString().trim();
    String password = this.passwordField.getText().toString().trim();
    if ((username != null) && (password != null) && (!username.equals("")) && (!password.equals("")))
    {
      // A new thread is started on every valid click, so repeated taps send repeated login
      // requests.
      new Thread(new LoginTask(this, username, password)).start();
    }
  }
}
