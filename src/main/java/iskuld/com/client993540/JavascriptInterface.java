package iskuld.com.client993540;

/**
 * The object that HTML mode exposes to its page's scripts as window.zhuievent. The page calls no
 * method of it in this app.
 */
public class JavascriptInterface {
    final HtmlModeActivity activity;

    public JavascriptInterface(HtmlModeActivity activity) {
        this.activity = activity;
    }
}
