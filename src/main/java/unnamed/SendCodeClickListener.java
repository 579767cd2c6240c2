/*
 * Click handler for the send-code button. It checks the phone input, then starts
 * SendCodeRequestTask on a new thread and a 60-second SendCodeCountdownTask on the thread-pool
 * executor together. The countdown starts whether or not the request later succeeds.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopLoginView;

public final class SendCodeClickListener
    implements android.view.View.OnClickListener
{

    final WeShopLoginView loginView;

    public SendCodeClickListener(WeShopLoginView weshoploginview)
    {
        loginView = weshoploginview;
        
    }

    public final void onClick(View view)
    {
        // An empty input gets its own message before the length check.
        if(WeShopLoginView.getPhoneInput(loginView).getText().length() == 0)
        {
            Toast.makeText(WeShopLoginView.getActivity(loginView), R.string.login_phone_empty, Toast.LENGTH_LONG).show();
            return;
        }
        // Exactly 11 characters are required. Any other length shows a long toast, and no request
        // is sent.
        if(WeShopLoginView.getPhoneInput(loginView).getText().length() != 11)
        {
            Toast.makeText(WeShopLoginView.getActivity(loginView), R.string.login_phone_length, Toast.LENGTH_LONG).show();
            return;
        } else
        {
            (new Thread(new SendCodeRequestTask(this))).start();
            (new SendCodeCountdownTask(loginView)).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] {
                Integer.valueOf(60)
            });
            return;
        }
    }
}
