package iskuld.com.client993540;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The background service that checks the server for new content. */
public class CheckNewService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
