/*
 * Background thread that asks the server for content newer than the stored lastID, saves the id it
 * returns, and posts a notification when the reply reports new items. It reads and writes the
 * app's default preferences file, builds the request URL from ApiHelper pieces and parses the
 * reply with NewCheckResponse. Any exception ends the run with only a debug log line.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import iskuld.com.client993540.AlarmAlert;
import iskuld.com.client993540.CheckAlarmReceiver;
import iskuld.com.client993540.R;

public final class NewContentChecker extends Thread {
	private CheckAlarmReceiver receiver;
	private Context context;
	
	public NewContentChecker(CheckAlarmReceiver ca, Context c)
	{
		this.receiver = ca;
		this.context = c;
	}
	
	@Override
	public final void run()
	{
		try
		{
			AppLog.debug("CheckNewService","Checking new content...");
			
			SharedPreferences sharedPreferences = context.getSharedPreferences("iskuld.com.client993540_preferences", Context.MODE_PRIVATE);
			// Decides whether the notification adds the default vibration.
			boolean enablevibrate = sharedPreferences.getBoolean("vibrate", false);
			
			// lastID defaults to "0" when none is stored yet.
			String lastid = sharedPreferences.getString("lastID", "0");
			Context context = this.context;
			String url = ApiHelper.getServerUrl(context,"") + "/content/NewCheck." + ApiHelper.pageExtension + "?ZID=0&LastID="+lastid + ApiHelper.getCommonParams(context);
			
			NewCheckResponse fp = new NewCheckResponse(HttpClient.request(context,url,0,false,true));
			
			NewContentInfo i = new NewContentInfo();
			i.newContent=fp.content;
			// An empty id becomes 0; any other non-numeric id makes parseLong throw, which lands
			// in the catch below.
			i.newLastId=fp.lastId.equals("") ? 0 : Long.parseLong(fp.lastId);
			i.newContent=fp.content;
			i.zhuiType=fp.zhuiType;
			i.zhuiId=fp.zhuiId;
			i.scId=fp.scId;
			i.softId=fp.softId;
			
			AppLog.debug("CheckNewService","OK,LastID:"+fp.lastId+",newCount:"+fp.newCount);
			
			if (fp.result.success)
			{
				// The id is saved only when the server returns a real one, so a reply of "0" or
				// empty keeps the stored id.
				if (!fp.lastId.equals("0") && !fp.lastId.equals(""))
				{
					lastid = fp.lastId;
					SharedPreferences.Editor n = sharedPreferences.edit();
					n.putString("lastID", lastid);

					n.commit();
				}
				
				int newCount = fp.newCount;
				
				AppLog.debug("CheckNewService","OK,LastID:"+lastid+",newCount:"+newCount);
				// A count of 0 posts nothing.
				if (!(newCount==0))
				{
					// Adds to a static counter on CheckAlarmReceiver that keeps its total across
					// runs.
					CheckAlarmReceiver.newContentCount += newCount;
					String tickerText = this.context.getString(R.string.str_olast);
					long when = System.currentTimeMillis();
					String snew = this.context.getString(R.string.app_name)+this.context.getString(R.string.str_olast)+this.context.getString(R.string.str_arrival);
					String s2new = fp.content;
					// The extras carry the new-item details to AlarmAlert when the notification is
					// tapped.
					Intent notificationIntent = new Intent(this.context,AlarmAlert.class);
					Bundle bundle = new Bundle();
					bundle.putInt("SCID", i.scId);
					bundle.putInt("SoftID", i.softId);
					bundle.putLong("NewLastID", i.newLastId);
					bundle.putString("NewContent", i.newContent);
					bundle.putInt("ZhuiType", i.zhuiType);
					bundle.putInt("ZhuiID", i.zhuiId);
					notificationIntent.putExtras(bundle);
					// FLAG_IMMUTABLE is required for pending intents on Android 12 and later.
					PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
					// From Android O on, a notification needs a channel id to be shown.
					Notification notf = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(this.context, CheckAlarmReceiver.CHANNEL) : new Notification.Builder(this.context))
						.setSmallIcon(R.drawable.icon).setTicker(tickerText).setWhen(when)
						.setContentTitle(snew).setContentText(s2new).setContentIntent(contentIntent).build();
					notf.defaults |= Notification.DEFAULT_SOUND;
					if (enablevibrate) notf.defaults |= Notification.DEFAULT_VIBRATE;
					notf.flags |= Notification.FLAG_AUTO_CANCEL;
					
					AppLog.debug("CheckNewService","Ready notify:"+Integer.toString(newCount));
					// Id 1 is reused, so each notify replaces the earlier notification rather than
					// stacking another.
					this.receiver.notificationManager.notify(1,notf);
				}
			}

		}
		catch (Exception ex)
		{
			AppLog.debug("CheckNewService","error2:"+ex.getMessage());
		}
	}
}
