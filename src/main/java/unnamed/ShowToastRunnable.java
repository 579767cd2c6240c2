/*
 * Shows a long toast with the server's error message on the action view's context; the catalog
 * listener posts it when a response reports failure.
 */
package unnamed;

import android.widget.Toast;

import iskuld.com.client993540.view.ActionView;

final class ShowToastRunnable implements Runnable {
	ShowToastRunnable(CatalogItemSelectedListener listener, String s)
	{
		owner = listener;
		message = s;
	}

	@Override
	public final void run()
	{
        Toast.makeText(ActionView.getContext(owner.actionView), message,
                Toast.LENGTH_LONG).show();
	}

	private CatalogItemSelectedListener owner;
	private String message;
}
