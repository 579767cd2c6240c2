/*
 * Background task that asks the server to send a login code to the phone number in the login
 * view's input. It reads the StatusInfo object of the JSON reply. Only when that reports failure
 * does it post SendCodeResultRunnable to show the message; success posts nothing, leaving the
 * countdown as the only feedback.
 */
package unnamed;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendCodeRequestTask
        implements Runnable
{

    final SendCodeClickListener listener;

    SendCodeRequestTask(SendCodeClickListener clicklistener)
    {
        listener = clicklistener;
        
    }

    public final void run()
    {
        try
        {
            BaseActivity baseactivity = WeShopLoginView.getActivity(listener.loginView);
            String s = WeShopLoginView.getPhoneInput(listener.loginView).getText().toString();
            // The phone text is appended to the query URL-encoded, followed by the common parameters.
            String s1 = (new StringBuilder(String.valueOf(ApiHelper.getServerUrl(baseactivity, "")))).append("/weshop/login/WsUserLoginSendPhoneCode.").append(ApiHelper.pageExtension).append("?phone=").append(URLEncoder.encode(s)).append(ApiHelper.getCommonParams(baseactivity)).toString();
            // If the reply has no StatusInfo, optJSONObject returns null, and that null is passed
            // to ErrorInfo.
            ErrorInfo errorinfo = new ErrorInfo(HttpClient.request(baseactivity, s1, 0, true, false).optJSONObject("StatusInfo"));
            if(!errorinfo.success)
            {
                WeShopLoginView.getHandler(listener.loginView).post(new SendCodeResultRunnable(this, errorinfo));
                return;
            }
        }
        catch(Exception exception)
        {
            // Network or parsing exceptions are only printed, and no message reaches the screen.
            exception.printStackTrace();
        }
    }
}
