/*
 * Shows a long toast with an exception's message on the action view's context; the catalog
 * listener posts it to the handler when its request throws.
 */
package unnamed;

import android.widget.Toast;

import iskuld.com.client993540.view.ActionView;

final class ShowErrorToastRunnable implements Runnable {
	ShowErrorToastRunnable(CatalogItemSelectedListener listener, Exception e)
	{
		owner = listener;
		error = e;
	}

	@Override
	public final void run()
	{
        Toast.makeText(ActionView.getContext(owner.actionView), error.getMessage(),
                Toast.LENGTH_LONG).show();
	}

	private CatalogItemSelectedListener owner;
	private Exception error;
}
