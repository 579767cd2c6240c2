// Stand-in for the push service of the cn.zhui.push SDK, which no registry serves.
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Plain stand-in of the push service: it runs and delivers nothing. */
public class TuisongService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
