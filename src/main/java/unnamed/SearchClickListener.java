/*
 * Runs a search from the text typed in an EditLayout: the keyword is URL-encoded, put in place of
 * the placeholder in the configured URL and launched on the host activity as a URL action. Any
 * exception is printed and nothing else happens.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener {
    private EditLayout mKeywordHolder;
    private ModuleConfig mItem;
    private ModulePageLayout layout;

    public SearchClickListener(ModulePageLayout layout,
            EditLayout keywordHolder, ModuleConfig item) {
        this.mKeywordHolder = keywordHolder;
        this.mItem = item;
        this.layout = layout;
    }

    public void onClick(View v) {
        try {
            String word = URLEncoder.encode(mKeywordHolder.input
                    .getText().toString());
            // replace swaps every occurrence, so a URL holding the placeholder twice gets the
            // keyword twice.
            String url = mItem.url.replace("{zhuiword}",
                    word);
            UrlAction globalAction = new UrlAction(url);
            ActionItem href = new ActionItem(
                    globalAction);
            ActionLauncher.launch(
            		ModulePageLayout.getHostActivity(layout), href, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
