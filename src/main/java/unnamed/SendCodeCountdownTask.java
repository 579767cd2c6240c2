/*
 * AsyncTask that disables the send-code button and rewrites its label with the remaining seconds
 * while a background loop counts down. When the loop ends, it re-enables the button with the
 * send-code text. SendCodeClickListener passes 60 as the only parameter.
 */
package unnamed;

import android.os.AsyncTask;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopLoginView;

public final class  SendCodeCountdownTask extends AsyncTask
{
    private WeShopLoginView loginView;

    SendCodeCountdownTask(WeShopLoginView weshoploginview)
    {
        super();
        loginView = weshoploginview;
    }

    protected final Object doInBackground(Object aobj[])
    {
        return countdown((Integer[])aobj);
    }

    protected final void onPostExecute(Object obj)
    {
        WeShopLoginView.getSendCodeButton(loginView).setEnabled(true);
        WeShopLoginView.getSendCodeButton(loginView).setText(R.string.login_send_code);
    }

    protected final void onProgressUpdate(Object aobj[])
    {
        Integer ainteger[] = (Integer[])aobj;
        // The '#' in the countdown string is replaced by the seconds left.
        WeShopLoginView.getSendCodeButton(loginView).setText(WeShopLoginView.getActivity(loginView).getString(R.string.login_code_countdown).replace("#", String.valueOf(ainteger[0])));
    }

    protected final void onPreExecute()
    {
        WeShopLoginView.getSendCodeButton(loginView).setEnabled(false);
    }

    // Publishes the remaining seconds once per second down to zero.
    private Void countdown(Integer ainteger[])
    {
        // Counting down from 60 publishes 61 values, 60 through 0, with a one-second sleep after
        // each, so the run lasts about 61 seconds.
        for(int i = ainteger[0].intValue(); i >= 0; i--)
        {
            publishProgress(new Integer[] {
                Integer.valueOf(i)
            });
            try
            {
                Thread.sleep(1000L);
            }
            catch(InterruptedException interruptedexception)
            {
                // An interrupted sleep is printed, and the loop continues with the next value.
                interruptedexception.printStackTrace();
            }
        }

        return null;
    }
}
