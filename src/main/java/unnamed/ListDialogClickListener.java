/*
 * Handles taps in a list dialog whose first entries are the actions of a LoadResult. A tapped
 * action is launched. The row right after the actions starts the page view's load-more task on a
 * new thread while allLoaded is false. Any other index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import iskuld.com.client993540.view.CommodityDetailPageView;

public final class ListDialogClickListener
	implements android.content.DialogInterface.OnClickListener
{
	private CommodityDetailPageView view;
	private LoadResult dialogData;
	private Context context;
	private CharSequence items[];
	
	// 关联数据
	public ListDialogClickListener(CommodityDetailPageView commoditydetailpageview, LoadResult loadresult, Context ctx, CharSequence charsequence[])
	{
	    view = commoditydetailpageview;
		dialogData = loadresult;
		context = ctx;
		items = charsequence;
	}
	
	// 点击对话框项目
	public final void onClick(DialogInterface dialoginterface, int i)
	{
	    // For example, with 3 actions, indices 0 to 2 launch an action. Index 3 loads more only
	    // while allLoaded is false, and larger indices fall through.
	    if (i < dialogData.actions.size())
	    {
	        ActionLauncher.launch(context, (ClickableItem)dialogData.actions.get(i), null);
	    }
	    else
	    {
	        if (i == dialogData.actions.size() && dialogData.allLoaded == false)
	        {
	            // The load-more task runs on a plain new thread, not on the dialog's thread.
	            new Thread(CommodityDetailPageView.getLoadMoreTask(view)).start();
	        }
	        else
	        {
	        	CharSequence acharsequence[] = items;
	        }
	    }
	}
}
