/*
 * Receives status callbacks from the Baidu map SDK and logs each error code. A network state
 * callback always shows the map error toast, while a permission callback does so only when its
 * code is nonzero.
 */
package unnamed;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;

import iskuld.com.client993540.MyApplication;
import iskuld.com.client993540.R;

public final class MyGeneralListener implements MKGeneralListener {

	@Override
	public final void onGetNetworkState(int error) {
		// The toast shows for every network callback, whatever the error value.
		AppLog.debug("MyGeneralListener", "onGetNetworkState error is " + error);
		Toast.makeText(
				MyApplication.instance.getApplicationContext(),
				MyApplication.instance.getString(R.string.mapError), Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onGetPermissionState(int error) {
		AppLog.debug("MyGeneralListener", "onGetPermissionState error is " + error);
		// 0 means the key check passed; any other code shows the toast and marks the map
		// unavailable.
		if (error != 0) {
			Toast.makeText(
	                MyApplication.instance.getApplicationContext(), 
	                MyApplication.instance.getString(R.string.mapError),
	                Toast.LENGTH_LONG).show();
	        // Clearing this flag is the only state change in the listener.
	        MyApplication.instance.mapAvailable = false;
		}
	}

}
