/*
 * Loads the first page of comments for an action item on a background thread. It then either opens
 * BaseActivity with the result in its extras or adds a comment list view to the given container. A
 * loading dialog is shown when the task is constructed and dismissed at the end of onPostExecute,
 * on success and on failure alike. The background fetch stores the result in a field, which
 * onPostExecute reads on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.component.LayoutRelative;
import iskuld.com.client993540.view.WeShopCommentListView;

public final class CommentLoadTask extends AsyncTask {

  public CommentLoadTask(Context context1, ActionItem actionitem, int i, ActionGroupOptions actiongroupoptions, LayoutRelative layoutrelative,
      android.widget.RelativeLayout.LayoutParams layoutparams)
  {
    context = context1;
    item = actionitem;
    mode = i;
    innerItem = actiongroupoptions;
    container = layoutrelative;
    layoutParams = layoutparams;
    progressDialog = LoadingDialog.create(context1);
    progressDialog.show();
  }

  protected final Object doInBackground(Object aobj[]) {
    return loadComments();
  }

  protected final void onPostExecute(Object obj) {
    CommentResult commentresult = (CommentResult)obj;
    if(commentresult != null) {
      if(commentresult.status.success) {
        // The mode chooses the outcome: 0 starts the activity, 1 starts it for a result, any other
        // non-negative value builds the intent but starts nothing, and a negative value shows the
        // comments inline.
        if(mode >= 0) {
          intent = new Intent(context, BaseActivity.class);
          intent.putExtra("Comment", result);
          intent.putExtra("ActionItem", item);
          intent.putExtra("ZID", item.zid);
          intent.putExtra("ActionID", item.actionId);
          intent.putExtra("SourceID", item.sourceId);
          intent.putExtra("ActionParam", item.actionParam);
          intent.putExtra("InnerItem", innerItem);
          // Without keepInHistory, the started activity is kept out of the back stack.
          if(!item.keepInHistory)
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          if(mode == 0)
            context.startActivity(intent);
          else
          if(mode == 1)
            ((Activity)context).startActivityForResult(intent, 60234);
        } else {
          WeShopCommentListView weshopcommentlistview = new WeShopCommentListView(context);
          weshopcommentlistview.setLayoutParams(layoutParams);
          // The inline view is set up with the context cast to BaseActivity, so this branch needs
          // that kind of context.
          weshopcommentlistview.setup((BaseActivity)context, item, result);
          container.addView(weshopcommentlistview);
        }
      } else{
        ActionLauncher.showError((Activity)context, result.status.message, result.status);
      }
    } else{
      // A null result means the fetch threw, so a generic load-failed message is shown with no
      // status.
      ActionLauncher.showError((Activity)context, context.getString(R.string.load_failed), null);
    }
    progressDialog.dismiss();
    super.onPostExecute(commentresult);
  }

  private CommentResult loadComments() {
    try {
      // Code 222 uses the typed comment fetch. Both fetches ask for page 1 with 20 entries.
      if(item.actionId == 222)
        result = AppLog.fetchTypedComments(context, item.actionParam, 1, 20);
      else
        result = AppLog.fetchComments(context, item.actionParam, 1, 20);
    } catch(Exception exception) {
      // The exception is only printed, and result keeps its earlier value, which is null on a
      // first run, so onPostExecute reports a failure.
      exception.printStackTrace();
    }
    return result;
  }

  private Context context;
  private ActionItem item;
  private int mode;
  private LayoutRelative container;
  private android.widget.RelativeLayout.LayoutParams layoutParams;
  private CommentResult result;
  private Intent intent;
  private ActionGroupOptions innerItem;
  private LoadingDialog progressDialog;

}
