/*
 * Runs on a background thread to call the logout endpoint and hand the outcome back to the UI
 * thread. It builds the URL from the server base, the logout path, the page extension and the
 * common parameters. It then reads the StatusInfo object of the reply and posts a success or
 * failure runnable to the activity's handler.
 */
package unnamed;

import iskuld.com.client993540.OptionListActivity;

final class LogoutTask implements Runnable {
	final LogoutConfirmListener parent;

	LogoutTask(final LogoutConfirmListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			final OptionListActivity activity = parent.parent.adapter.activity;
			final StringBuilder sb = new StringBuilder();
			sb.append(ApiHelper.getServerUrl(activity, ""));
			sb.append("/weshop/login/WsUserLogout.");
			sb.append(ApiHelper.pageExtension);
			sb.append("?");
			sb.append(ApiHelper.getCommonParams(activity));
			// Success depends only on the success flag parsed from StatusInfo. Any other reply
			// posts the failure runnable.
			if (new ErrorInfo(HttpClient.request(activity, sb.toString(), 0, true, false).optJSONObject("StatusInfo")).success) {
				parent.parent.adapter.activity.handler.post(new LogoutSuccessRunnable(this));
			}
			else {
				parent.parent.adapter.activity.handler.post(new LogoutFailureRunnable(this));
			}
		}
		catch (Exception e) {
			// Any exception, including a malformed reply, is treated as a failure, so the failure
			// runnable still dismisses the progress dialog.
			e.printStackTrace();
			parent.parent.adapter.activity.handler.post(new LogoutFailureRunnable(this));
		}
	}
}
