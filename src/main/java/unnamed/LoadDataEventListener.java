/*
 * Completion callback that starts up to two background loads for the product page. It starts a
 * DataLoadTask for the cart-count badge when the badge view exists and the config asks for it. It
 * starts an ImageLoadTask while MyApplication.dataLoaded is false. Each task is stored on the page
 * before it runs. From API 11 each runs on the shared pool, and on older versions with plain
 * execute.
 */
package unnamed;

import iskuld.com.client993540.MyApplication;
import iskuld.com.client993540.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LoadDataEventListener
        implements ActionCallback
{

    public LoadDataEventListener(WeShopDetailPageView view, DetailConfig detailconfig)
    {
        detailView = view;
        config = detailconfig;
    }

    @Override
    public final void onComplete()
    {
        // If the page has no badge view, or showCartCount is off in the config, the count load is
        // skipped.
        if(WeShopDetailPageView.getCartCountView(detailView) != null && config.options.showCartCount)
        {
            DataLoadTask dataloadtask = new DataLoadTask(WeShopDetailPageView.getActivity(detailView), WeShopDetailPageView.getCartCountView(detailView), null, config.source);
            WeShopDetailPageView.setDataTask(detailView, dataloadtask);
            // executeOnExecutor exists only from API 11, so older versions fall back to execute.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
            {
                DataLoadTask dataloadtask1 = WeShopDetailPageView.getDataTask(detailView);
                Object aobj[] = new Object[0];
                // One pool serves every call. With an unbounded queue it never grows past 3
                // threads, so the limit of 100 is never reached.
                dataloadtask1.executeOnExecutor(POOL, aobj);
            } else
            {
                DataLoadTask dataloadtask2 = WeShopDetailPageView.getDataTask(detailView);
                Object aobj1[] = new Object[0];
                dataloadtask2.execute(aobj1);
            }
        }
        // This listener never sets dataLoaded, so the image task starts again on each completion
        // until other code sets it.
        if(!MyApplication.dataLoaded)
        {
            ImageLoadTask imageloadtask = new ImageLoadTask(WeShopDetailPageView.getActivity(detailView));
            WeShopDetailPageView.setImageTask(detailView, imageloadtask);
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
            {
                ImageLoadTask imageloadtask1 = WeShopDetailPageView.getImageTask(detailView);
                Object aobj2[] = new Object[0];
                imageloadtask1.executeOnExecutor(POOL, aobj2);
            } else
            {
                ImageLoadTask imageloadtask2 = WeShopDetailPageView.getImageTask(detailView);
                Object aobj3[] = new Object[0];
                imageloadtask2.execute(aobj3);
            }
        }
    }

    /**
     * The pool is static and never shut down here, so its core threads stay for the life of the
     * process.
     */
    private static final ThreadPoolExecutor POOL = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
    private WeShopDetailPageView detailView;
    private DetailConfig config;
}
