/*
 * When an option is picked in one form field's list, this fetches a matching option list from the
 * server's Catalog action and puts it into another field's spinner. The request URL comes from the
 * action view's current item (host, action id, ZID, optional SourceID and extra parameters), the
 * catalog id of the field being filled, and the value of the picked option. The network call runs
 * on a new thread. The spinner update and any error toast are posted to the view's handler so that
 * they run on that handler's thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.view.ActionView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class CatalogItemSelectedListener implements
		android.widget.AdapterView.OnItemSelectedListener {
	public CatalogItemSelectedListener(ActionView a, FormField f, FormField s) {
		actionView = a;
		first = f;
		second = s;
	}

	@Override
	public final void onItemSelected(AdapterView<?> arg0, View arg1, final int arg2,
            long id) {
		// The request runs on its own thread; the options are refilled on the view's handler.
		new Thread(new Runnable() {
		public void run() {
		try {
			BaseActivity activity = ActionView.getContext(actionView);
			// The URL has the shape server/action/Catalog.ext?ActionID=..&ZID=..&CataLogID=..,
			// followed by the common parameters; the optional parts are appended after it.
			String submitUrl = ApiHelper
					.getServerUrl(activity, ActionView.getItem(actionView).host)
					+ "/action"
					+ "/Catalog"
					+ "."
					+ ApiHelper.pageExtension
					+ "?ActionID="
					+ ActionView.getItem(actionView).actionId
					+ "&ZID="
					+ ActionView.getItem(actionView).zid
					+ "&CataLogID="
					+ first.definition.catalogId+ApiHelper.getCommonParams(activity);
			if (ActionView.getItem(actionView).sourceId != null)
				submitUrl += "&SourceID=" + ActionView.getItem(actionView).sourceId;

			// arg2 is the picked position and is used directly as an index into the second field's
			// options, so those options must be in the same order as that spinner's entries.
			CatalogOption option=second.options.get(arg2);
			// A null option value leaves CataValue out of the query altogether.
			if (option.value!=null)
				submitUrl += "&CataValue=" + option.value;

			// extraParams is appended as it stands, with no separator added in front of it.
			if (ActionView.getItem(actionView).extraParams != null)
				submitUrl += ActionView.getItem(actionView).extraParams;
				ActionItem actionItem = ActionView.getItem(actionView);
				// cacheSeconds is passed together with the flag cacheSeconds >= 0, so a negative
				// value always goes with the flag false.
				JSONObject result = HttpClient.request(activity,submitUrl, actionItem.cacheSeconds,
						actionItem.cacheSeconds >= 0, false);
				final ResultHolder holder = new ResultHolder(
						result);

				if (holder.status.success) {
					actionView.handler.post(new Runnable() {
					public void run() {
                    // Only a spinner is refilled; for any other kind of view the fetched options
                    // are dropped and first.options is left as it was.
                    if (first.view instanceof Spinner) {
                        Spinner spinner=(Spinner) first.view;
                        int count = holder.options.size();
                        ArrayList<CatalogOption> catalogOptions = first.options;
                        // first.options is cleared and refilled in the same order as the adapter
                        // strings, so that each spinner position matches the same index in the
                        // list.
                        catalogOptions.clear();
                        List<String> data_list = new ArrayList<String>();
                        for(int i=0;i<count;i++){
                        	catalogOptions.add((CatalogOption) holder.options.get(i));
                            data_list.add(((CatalogOption) holder.options.get(i)).text);
                        }
                        ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(ActionView.getContext(actionView),
                                R.layout.custom_simple_list_item_1, data_list.toArray(new String[] {}));
                        arr_adapter.setDropDownViewResource(R.layout.custom_simple_list_item_1);
                        spinner.setAdapter(arr_adapter);
                    }
					}
					});
				} else {
					final String errorMessage = holder.status.message; 
	    			  actionView.handler.post(new ShowToastRunnable(CatalogItemSelectedListener.this, errorMessage));
				}
		} catch (final Exception e) {
			// Any exception from building the URL, from the request or from parsing ends here and
			// is shown as a toast with its message.
			actionView.handler.post(new ShowErrorToastRunnable(CatalogItemSelectedListener.this, e));
		}
		}
		}).start();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {

	}
	/**
	 * This field is package-visible so that the toast runnables can reach the view's context.
	 */
	final ActionView actionView;
	private FormField first;
	private FormField second;
}
