package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopReceiverAddressAddView;

/** The address form's region row: loads the province list in the background and opens the city picker. */
public final class CityListOwner implements View.OnClickListener {
    final WeShopReceiverAddressAddView view;

    public CityListOwner(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.loadingDialog.show();
        new Thread(new CityListLoader(this)).start();
    }
}
