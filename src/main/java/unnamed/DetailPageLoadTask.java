/*
 * Fetches an item's detail page on a background thread, then either opens BaseActivity with the
 * result or adds a detail view to the given container. The request URL joins the server base, the
 * detail page path with pageExtension, the item's actionParam as the query, and the common
 * parameters. A loading dialog is shown at construction and dismissed at the end of onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.component.LayoutRelative;
import iskuld.com.client993540.view.WeShopDetailPageView;

public final class DetailPageLoadTask extends AsyncTask {

  public DetailPageLoadTask(Context context1, ActionItem actionitem, int i, ActionGroupOptions actiongroupoptions, LayoutRelative layoutrelative,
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
    return loadDetailPage();
  }

  protected final void onPostExecute(Object obj) {
    DetailPageResult detailPageResult = (DetailPageResult)obj;
    // This reads the result field rather than obj, and both hold the value that loadDetailPage
    // returned.
    if(result != null) {
      if(result.status.success) {
        // A mode of 0 starts the activity, 1 starts it for a result, any other non-negative value
        // only builds the intent, and a negative value shows the page inline.
        if(mode >= 0) {
          intent = new Intent(context, BaseActivity.class);
          intent.putExtra("WeShopItemInfo", result);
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
          WeShopDetailPageView weShopDetailPageView = new WeShopDetailPageView(context);
          weShopDetailPageView.setLayoutParams(layoutParams);
          weShopDetailPageView.setup((BaseActivity)context, item, result);
          container.addView(weShopDetailPageView);
        }
      } else{
        ActionLauncher.showError((Activity)context, result.status.message, result.status);
      }
    } else{
      // A null result means the request or the parsing threw, so a generic load-failed message is
      // shown.
      ActionLauncher.showError((Activity)context, context.getString(R.string.load_failed), null);
    }
    progressDialog.dismiss();
    super.onPostExecute(detailPageResult);
  }

  private DetailPageResult loadDetailPage() {
    try {
      Context context1 = context;
      String s = item.actionParam;
      // actionParam goes right after the '?', and the common parameters follow it directly, with
      // no separator added here.
      String s1 = ApiHelper.getServerUrl(context1, "") + "/weshop/item/WsItemDetails." + ApiHelper.pageExtension + "?" + s + ApiHelper.getCommonParams(context1);

      // The raw response is parsed by the DetailPageResult constructor, and an exception from
      // either step leaves result unchanged.
      result = new DetailPageResult(HttpClient.request(context1, s1, 0, true, false));
    } catch(Exception exception) {
      exception.printStackTrace();
    }
    return result;
  }

  private Context context;
  private ActionItem item;
  private int mode;
  private LayoutRelative container;
  private android.widget.RelativeLayout.LayoutParams layoutParams;
  private DetailPageResult result;
  private Intent intent;
  private ActionGroupOptions innerItem;
  private LoadingDialog progressDialog;
}
