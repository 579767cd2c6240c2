/*
 * When an action completes, tells the module page to finish loading.
 */
package unnamed;

import iskuld.com.client993540.view.ModulePageView;

public final class ModulePageRefreshCallback
	implements ActionCallback
{
	private ModulePageView view;
	
	public ModulePageRefreshCallback(ModulePageView modulepageview)
	{
		super();
		view = modulepageview;
	}

	public final void onComplete()
	{
		ModulePageView.finishLoading(view);
	}
}
