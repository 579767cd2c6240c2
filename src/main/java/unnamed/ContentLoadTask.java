package unnamed;

import iskuld.com.client993540.main;

/**
 * Loads the home configuration once the automatic registration is done, and hands it to main.
 * A failure status shows the server's message with a reload button; an exception the error dialog.
 */
public final class ContentLoadTask implements Runnable {
    final main activity;

    public ContentLoadTask(main activity) {
        this.activity = activity;
    }

    public final void run() {
        try {
            main.getLatch().await();
            String url = ApiHelper.getServerUrl(activity, "") + "/weshop/home/WsHome." + ApiHelper.pageExtension
                    + "?NotifyLastID=" + main.getSpUtil().getString("NotifyLastID", "0")
                    + ApiHelper.getCommonParams(activity);
            final AppConfig config = new AppConfig(HttpClient.request(activity, url, 0, false, true));
            if (config.status.success) {
                main.getHandler().post(new Runnable() {
                    public void run() {
                        activity.showConfig(config);
                    }
                });
            } else {
                main.getHandler().post(new MainActivityHolder(this, config.status.message));
            }
        } catch (Exception e) {
            main.getHandler().post(new ErrorDialogTask(activity, e));
        }
    }
}
