/*
 * Chrome client for the HTML-mode web view that routes page file uploads and JavaScript alerts
 * through HtmlModeActivity. Each openFileChooser overload stores the page's ValueCallback on the
 * activity and then starts a system content chooser with request code 1. Alerts are shown as a
 * native dialog instead of the web view's default one.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import iskuld.com.client993540.HtmlModeActivity;
import iskuld.com.client993540.MyWebChromeClient;
import iskuld.com.client993540.R;

final class HtmlChromeClient extends MyWebChromeClient {
	/**
	 * Gives access to the activity through holder.outer.activity.
	 */
	private WebViewSetupRunnable holder;

	HtmlChromeClient(WebViewSetupRunnable holder, WebChromeClient originalClient)
	{
		super(originalClient);
		this.holder = holder;
	}
	
	@Override
	public final void openFileChooser(ValueCallback uploadMsg,String acceptType, String capture)
	{
		HtmlModeActivity.setUploadMessage(holder.outer.activity, uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		// The two- and three-argument overloads limit the picker to images; acceptType and capture
		// are not read.
		i.setType("image/*");
		holder.outer.activity.startActivityForResult(Intent.createChooser(i,holder.outer.activity.getString(R.string.str_choosefile)),1);
	}
	
	@Override
	public final void openFileChooser(ValueCallback uploadMsg,String acceptType)
	{
		HtmlModeActivity.setUploadMessage(holder.outer.activity, uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		holder.outer.activity.startActivityForResult(Intent.createChooser(i,holder.outer.activity.getString(R.string.str_choosefile)),1);
	}
	
	@Override
	public final void openFileChooser(ValueCallback uploadMsg)
	{
		// The one-argument overload stores this callback and opens a chooser for any type only
		// when no callback is pending; otherwise it does nothing with uploadMsg.
		if (HtmlModeActivity.getPendingCallback(holder.outer.activity)==null)
		{
			HtmlModeActivity.setUploadMessage(holder.outer.activity, uploadMsg);
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			holder.outer.activity.startActivityForResult(Intent.createChooser(i,holder.outer.activity.getString(R.string.str_selectfile)),1);
		}
	}
	
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result)  
	{
	    AlertDialog.Builder builder = new AlertDialog.Builder(holder.outer.activity)
	        .setTitle(R.string.str_idea)
	        .setMessage(message)
	        .setNegativeButton(R.string.str_iknow,
	        		new AlertDismissListener(this));
	    // The dialog can be closed only through its button, which uses AlertDismissListener.
	    builder.setCancelable(false);
	    builder.create();
	    builder.show();

	    // The JsResult is cancelled at once, so the script goes on without waiting for the dialog;
	    // returning true tells the web view the alert was handled, so it shows no dialog of its
	    // own.
	    result.cancel();
	    return true;
	}
}
