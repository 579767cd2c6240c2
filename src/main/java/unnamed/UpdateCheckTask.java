/*
 * Runs on a background thread to ask the server for an update and posts the outcome to the options
 * screen's handler. A successful reply becomes a message with version and size, passed with the
 * download link to UpdateSuccessRunnable. An unsuccessful reply goes to UpdateNotFoundRunnable,
 * and an exception to UpdateFailureRunnable.
 */
package unnamed;

import iskuld.com.client993540.OptionListActivity;
import iskuld.com.client993540.R;

final class UpdateCheckTask implements Runnable {
   final UpdateClickListener parent;

   UpdateCheckTask(final UpdateClickListener parent) {
      super();
      this.parent = parent;
   }

   @Override
   public final void run() {
      try {
         final OptionListActivity activity = parent.adapter.activity;
         // Same URL shape as the other endpoints: server base, "/utility/Update.", page extension,
         // then the common parameters after "?".
         final String url = ApiHelper.getServerUrl(activity, "") + "/utility/Update." + ApiHelper.pageExtension + "?" + ApiHelper.getCommonParams(activity);
         final UpdateInfo updateInfo = new UpdateInfo(HttpClient.request(activity, url, 0, true, true));
         if (updateInfo.errorInfo.success) {
            // Each line joins a label and a value with a full-width colon. For example, version
            // 2.1 and size 3MB give
            // "<check_update>：<update_info>\n<lastest_version>：2.1\n<update_size>：3MB".
            final String message = activity.getString(R.string.check_update) + "：" + activity.getString(R.string.update_info) + "\n" + activity.getString(R.string.lastest_version) + "：" + updateInfo.version + "\n" + activity.getString(R.string.update_size) + "：" + updateInfo.size;
            final String downloadUrl = updateInfo.downloadUrl;
            activity.handler.post((Runnable)new UpdateSuccessRunnable(this, message, downloadUrl));
         }
         else {
            activity.handler.post((Runnable)new UpdateNotFoundRunnable(this, updateInfo));
         }
      }
      catch (Exception e) {
         // The activity local is out of scope in the catch block, so the handler is reached
         // through parent again.
         parent.adapter.activity.handler.post((Runnable)new UpdateFailureRunnable(this, e));
      }
   }
}
