/*
 * Clears the application's initializing flag when run, using the application object it was
 * constructed with.
 */
package unnamed;

import iskuld.com.client993540.MyApplication;

public final class ApplicationInitRunnable implements Runnable {
    private MyApplication application;

    public ApplicationInitRunnable(MyApplication app) {
        application = app;
    }

    @Override
    public final void run() {
        MyApplication.setInitializing(this.application, false);
    }
}
