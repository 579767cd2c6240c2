/*
 * Fetches an action's data using the parameters stored on the view, stores the result there, and
 * dismisses the progress dialog before branching. A result without success, or any thrown
 * exception, is posted to the view's UI thread as an error; success finishes loading directly.
 */
package unnamed;

import iskuld.com.client993540.view.ActionView;

public final class ActionTask implements Runnable {
    final ActionView view;

    public ActionTask(ActionView argView) {
        view = argView;
    }

    public final void run() {
        try {
            // Every argument is read from the view at this moment; the last argument passes false
            // to AppLog.fetch.
            ActionView.setResult(view, AppLog.fetch(ActionView.getContext(view), ActionView.getParams(view).baseUrl, ActionView.getParams(view).userId, ActionView.getParams(view).token, ActionView.getParams(view).page, ActionView.getParams(view), false));
            ActionView.getProgressDialog(view).dismiss();
            if (!ActionView.getResult(view).info.success) {
                ErrorInfo info = ActionView.getResult(view).info;
                view.view.post(new ActionResultPoster(this, info));
            } else {
                // Runs on the calling thread, while both failure paths go through post.
                ActionView.finishLoading(view);
                ActionView.setBusy(view, true);
            }
        } catch (Exception e) {
            ActionView.getProgressDialog(view).dismiss();
            view.view.post(new ActionErrorPoster(this, e));
        }
    }
}
