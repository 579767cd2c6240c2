/*
 * Shows the status message of a failed cart submission as a toast. CartSubmitTask posts it on the
 * cart view's handler. It reaches the view through the submitter and listener fields that
 * CartSubmitTask holds.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopOrderCartView;

final class CartSubmitErrorTask
    implements Runnable
{

    CartSubmitErrorTask(CartSubmitTask cartsubmittask, SubmitResult submitresult)
    {
        submitter = cartsubmittask;
        result = submitresult;
    }

    @Override
    public final void run()
    {
        WeShopOrderCartView.showToast(submitter.submitter.listener.view, WeShopOrderCartView.getActivity(submitter.submitter.listener.view), result.status.message);
    }

    private SubmitResult result;
    private CartSubmitTask submitter;
}
