/*
 * Shows a module page either as HTML in the WebView or as native content in the content layout,
 * then finishes loading. In the HTML path the loading flag is not cleared here;
 * ModulePageWebViewClient clears it in onPageFinished. In the native path it is cleared here after
 * rendering.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.ModulePageView;

public final class ModulePageRefreshTask implements Runnable
{
    private ModulePageView view;

    public ModulePageRefreshTask(ModulePageView modulepageview)
    {
    	view = modulepageview;
    }

    public final void run()
    {
        // Non-empty module HTML selects the WebView. The HTML is loaded against the server URL
        // from ApiHelper as its base, so relative links resolve against that server.
        if (!ModulePageView.getModule(view).html.equals(""))
        {
            ModulePageView.getContentLayout(view).setVisibility(View.GONE);
            ModulePageView.getWebView(view).setVisibility(View.VISIBLE);
            ModulePageView.getWebView(view).loadDataWithBaseURL(ApiHelper.getServerUrl(ModulePageView.getActivity(view), ""), ModulePageView.getModule(view).html, "text/html", "utf-8", "");
        }
        else
        {
            ModulePageView.getWebView(view).setVisibility(View.GONE);
            ModulePageView.getContentLayout(view).setVisibility(View.VISIBLE);

            // A background color of 0 is taken as unset and leaves the layout's current
            // background.
            if (ModulePageView.getModule(view).backgroundColor != 0)
            {
            	ModulePageView.getContentLayout(view).setBackgroundColor(ModulePageView.getModule(view).backgroundColor);
            }

            // A background image is fetched only for a non-null, non-empty URL, through
            // ModuleHtmlTask targeting the content layout.
            if (ModulePageView.getModule(view).backgroundUrl != null && !ModulePageView.getModule(view).backgroundUrl.equals(""))
            {
            	(new ModuleHtmlTask(ModulePageView.getActivity(view), ModulePageView.getContentLayout(view), ModulePageView.getModule(view).backgroundUrl)).execute();
            }

            ModulePageView.getModuleRenderer(view).render(ModulePageView.getModule(view), ModulePageView.getActivity(view));
            
			// The native content is complete once rendered, so loading ends here rather than
			// waiting on any page callback.
			ModulePageView.setLoading(view, false);
        }
        
		// Runs on both paths, after the WebView load has started or after native rendering.
		ModulePageView.finishLoading(view);
    }
}
