/*
 * On refresh, reloads the module page.
 */
package unnamed;

import iskuld.com.client993540.view.ModulePageView;

public final class ModulePageReloadCallback
	implements RefreshCallback
{
	private ModulePageView view;
	
	public ModulePageReloadCallback(ModulePageView modulepageview)
	{
		super();
		view = modulepageview;
	}

	@Override
	public final void refresh()
	{
		ModulePageView.reload(view);
	}
}
