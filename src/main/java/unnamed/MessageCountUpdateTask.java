/*
 * Applies a loaded message count to the personal center: it marks the state loaded, sets the count
 * and hint texts, and stores the result's info when present.
 */
package unnamed;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopPersonalCenterView;

final class MessageCountUpdateTask
    implements Runnable
{

    MessageCountUpdateTask(MessageCountLoadTask messagecountloadtask, MessageCountResult messagecountresult)
    {
        loader = messagecountloadtask;
        result = messagecountresult;
    }

    @Override
    public final void run()
    {
        WeShopPersonalCenterView.getState(loader.view).loaded = true;
        // The post-increment shows the stored count and then raises it: with count 3 the text
        // reads "<prefix> 3" and the state then holds 4.
        WeShopPersonalCenterView.getCountView(loader.view).setText((new StringBuilder(String.valueOf(WeShopPersonalCenterView.getActivity(loader.view).getResources().getString(R.string.message_count_prefix)))).append(" ").append(WeShopPersonalCenterView.getState(loader.view).count++).toString());
        WeShopPersonalCenterView.getHintView(loader.view).setText(WeShopPersonalCenterView.getActivity(loader.view).getResources().getString(R.string.message_count_hint));
        // A null info keeps whatever info the state already held.
        if(result.info != null)
            WeShopPersonalCenterView.getState(loader.view).info = result.info;
    }

    private MessageCountLoadTask loader;
    private MessageCountResult result;
}
