package iskuld.com.client993540;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * Base of the app's chrome clients: declares the older WebViews' file-chooser callbacks, which
 * the subclasses answer with a system chooser. The given client is the platform's default one.
 */
public class MyWebChromeClient extends WebChromeClient {

    public MyWebChromeClient(WebChromeClient client) {
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
    }

    public void openFileChooser(ValueCallback uploadMsg) {
    }
}
