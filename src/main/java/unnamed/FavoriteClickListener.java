/*
 * Toggles the product's favourite state on click. Once the user is logged in, it shows the
 * progress dialog and runs FavoriteToggleTask on a new thread, which closes the dialog when it
 * finishes.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import iskuld.com.client993540.view.WeShopDetailPageView;

public final class FavoriteClickListener
        implements View.OnClickListener
{

    public FavoriteClickListener(WeShopDetailPageView view)
    {
        detailView = view;
    }

    @Override
    public final void onClick(View view)
    {
        if(AppUtils.ensureLoggedIn((Context)WeShopDetailPageView.getActivity(detailView)))
        {
            WeShopDetailPageView.getProgressDialog(detailView).show();
            (new Thread(new FavoriteToggleTask(this))).start();
        }
    }

    final WeShopDetailPageView detailView;
}
