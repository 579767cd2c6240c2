/*
 * Posted to the login view's handler when sending the code fails. It shows the ErrorInfo message
 * through the login view's showMessage with the view's activity.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopLoginView;

final class SendCodeResultRunnable
        implements Runnable
{

    private SendCodeRequestTask task;
    private ErrorInfo result;

    SendCodeResultRunnable(SendCodeRequestTask sendcoderequesttask, ErrorInfo errorinfo)
    {
        task = sendcoderequesttask;
        result = errorinfo;
        
    }

    public final void run()
    {
        WeShopLoginView.showMessage(task.listener.loginView, WeShopLoginView.getActivity(task.listener.loginView), result.message);
    }
}
