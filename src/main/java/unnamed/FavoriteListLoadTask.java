/*
 * Fetches the first favorites page, 20 entries, on a background thread. It then either opens
 * BaseActivity with the list in its extras or adds a list view to the given container. The URL
 * joins the server base, the favorites path with pageExtension, the item's actionParam, the fixed
 * paging values and the common parameters. A loading dialog is shown at construction and dismissed
 * at the end of onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.component.LayoutRelative;
import iskuld.com.client993540.view.CListView;

public final class FavoriteListLoadTask extends AsyncTask {

  public FavoriteListLoadTask(Context context1, ActionItem actionitem, int i, ActionGroupOptions actiongroupoptions, LayoutRelative layoutrelative,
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
    return loadFavorites();
  }

  protected final void onPostExecute(Object obj) {
    GalleryData albumshopindex = (GalleryData)obj;
    // The check reads the listInfo field, which holds the value that loadFavorites returned.
    if(listInfo != null) {
      if(listInfo.status.success) {
        // A mode of 0 starts the activity, 1 starts it for a result, any other non-negative value
        // only builds the intent, and a negative value shows the list inline.
        if(mode >= 0) {
          intent = new Intent(context, BaseActivity.class);
          intent.putExtra("ListInfo", listInfo);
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
        }
        else{
          CListView cbaseview = new CListView(context);

          cbaseview.setLayoutParams(layoutParams);
          cbaseview.setup((BaseActivity)context, item, listInfo);
          container.addView(cbaseview);
        }
      } else{
        ActionLauncher.showError((Activity)context, listInfo.status.message, listInfo.status);
      }
    } else{
      // A null listInfo means the request or the parsing threw, so a generic load-failed message
      // is shown.
      ActionLauncher.showError((Activity)context, context.getString(R.string.load_failed), null);
    }
    progressDialog.dismiss();
    super.onPostExecute(albumshopindex);
  }

  private GalleryData loadFavorites() {
    try {
      Context context1 = context;
      String s = item.actionParam;
      // Paging is fixed at page 1 with 20 entries and is appended after actionParam, so
      // actionParam is not expected to set them.
      String s1 = ApiHelper.getServerUrl(context1, "") + "/weshop/item/WsItemFavList." + ApiHelper.pageExtension + "?" + s + "&CurrentPage=1&PageSize=20" + ApiHelper.getCommonParams(context1);
      listInfo = new GalleryData(HttpClient.request(context1, s1, 0, true, false));
    } catch(Exception exception) {
      exception.printStackTrace();
      progressDialog.dismiss();
    }
    return listInfo;
  }

  private Context context;
  private ActionItem item;
  private int mode;
  private LayoutRelative container;
  private android.widget.RelativeLayout.LayoutParams layoutParams;
  private GalleryData listInfo;
  private Intent intent;
  private ActionGroupOptions innerItem;
  private LoadingDialog progressDialog;
}
