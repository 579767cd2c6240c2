/*
 * Runnable that registers the push token with the server and starts the background service chosen
 * by the appModel string. In socket mode it binds main.pushToken through /apns/Bind, unless the
 * saved TSID already matches and haveSend is true, and then records both. It then starts
 * CheckNewService in http mode, or the push service in socket mode, each only when it is not
 * already running.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.push.TuisongService;

import iskuld.com.client993540.CheckNewService;
import iskuld.com.client993540.R;
import iskuld.com.client993540.main;

public final class ServiceStartTask implements Runnable {
	private Context context;
	
	public ServiceStartTask(Context paramContext) {
		this.context = paramContext;
	}

	public final void run() {
		try {
			AppLog.debug("AppDebug", "mSPUtil.getBoolean(haveSend) = "+ main.getSpUtil().getBoolean("haveSend"));
          AppLog.debug("AppDebug", "mSPUtil.getString(TSID) = "+ main.getSpUtil().getString("TSID", ""));
          AppLog.debug("AppDebug", "TSID = "+ main.pushToken);
			// The token is sent again when nothing has been sent yet or the token has changed. For
			// example, a saved TSID "a" with a current token "b" triggers a resend.
			if ((!main.getSpUtil().getBoolean("haveSend")) || (!main.getSpUtil().getString("TSID", "").equals(main.pushToken))) {
	             if (this.context.getString(R.string.appModel).equals("socket")) {
					AppLog.debug("AppDebug", "sendToken");
					String url = ApiHelper.getServerUrl(this.context, "")
							+ "/apns/Bind." + ApiHelper.pageExtension
							+ "?TOKEN=" + main.pushToken
							+ ApiHelper.getCommonParams(this.context);
					// If this request throws, the TSID and haveSend flag below are not recorded.
					new SyncRequest(HttpClient.request(this.context,
							url, 0, false, true));
					main.getSpUtil().putString("TSID", main.pushToken);
					main.getSpUtil().putBoolean("haveSend", true);
					AppLog.debug("AppDebug", "saveToken");
				}
			}
			AppLog.debug("AppDebug", "startService");
			 if (this.context.getString(R.string.appModel).equals("http")) {
	             if (!main.isServiceRunning(this.context,"iskuld.com.client993540.CheckNewService"))
	                 this.context.startService(new Intent(this.context, CheckNewService.class));
	             
	         }
	         if (this.context.getString(R.string.appModel).equals("socket")) {
	             if (!main.isServiceRunning(this.context,"cn.zhui.push.TuisongService"))
	                 this.context.startService(new Intent(this.context, TuisongService.class));
	         }
			AppLog.debug("AppDebug", "startServiceOK");
		} catch (Exception localException) {
			localException.printStackTrace();
			main.getSpUtil().putString("TSID", "");
			main.getSpUtil().putBoolean("haveSend", false);
		}
	}
}
