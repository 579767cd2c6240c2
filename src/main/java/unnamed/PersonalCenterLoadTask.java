/*
 * Loads the personal center page for an action item on a background thread. It then either opens
 * BaseActivity with the result or adds a personal center view to the given container. The fetch
 * passes the item's actionParam with page 1 and 20 entries. A loading dialog is shown at
 * construction and dismissed at the end of onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.component.LayoutRelative;
import iskuld.com.client993540.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadTask extends AsyncTask {

  public PersonalCenterLoadTask(Context context1, ActionItem actionitem, int i, ActionGroupOptions actiongroupoptions, LayoutRelative layoutrelative,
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
    return loadPersonalCenter();
  }

  protected final void onPostExecute(Object obj) {
    HomePageResult homepageresult = (HomePageResult)obj;
    // The check reads the result field, which holds the value that loadPersonalCenter returned.
    if(result != null) {
      if(result.status.success) {
        // A mode of 0 starts the activity, 1 starts it for a result, any other non-negative value
        // only builds the intent, and a negative value shows the page inline.
        if(mode >= 0) {
          intent = new Intent(context, BaseActivity.class);
          intent.putExtra("HomePage", result);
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
        } else{
          WeShopPersonalCenterView weSshopPersonalCenterView = new WeShopPersonalCenterView(context);
          weSshopPersonalCenterView.setLayoutParams(layoutParams);
          weSshopPersonalCenterView.setup((BaseActivity)context, item, result);
          container.addView(weSshopPersonalCenterView);
        }
      } else{
        ActionLauncher.showError((Activity)context, result.status.message, result.status);
      }
    } else{
      // A null result means the fetch threw, so a generic load-failed message is shown.
      ActionLauncher.showError((Activity)context, context.getString(R.string.load_failed), null);
    }
    progressDialog.dismiss();
    super.onPostExecute(homepageresult);
  }

  private HomePageResult loadPersonalCenter() {
    try {
      result = AppLog.fetchHomePage(context, item.actionParam, 1, 20);
    } catch(Exception exception) {
      // The exception is only printed, and result keeps its earlier value, which onPostExecute
      // reports as a failure when null.
      exception.printStackTrace();
      progressDialog.dismiss();
    }
    return result;
  }

  private Context context;
  private ActionItem item;
  private int mode;
  private LayoutRelative container;
  private android.widget.RelativeLayout.LayoutParams layoutParams;
  private HomePageResult result;
  private Intent intent;
  private ActionGroupOptions innerItem;
  private LoadingDialog progressDialog;
}
