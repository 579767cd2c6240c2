package iskuld.com.client993540;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiHelper;
import unnamed.CloseViewerClickListener;
import unnamed.ImageViewerAdapter;
import unnamed.ImageViewerWebClient;
import unnamed.ViewerActionClickListener;
import unnamed.ViewerChromeClient;
import unnamed.ViewerFocusTouchListener;

/**
 * Full-screen image viewer: shows the image of extra "SourceID" (an image URL, or the id of an
 * image on the server) in a zoomable WebView. A touch shows the control panel, the action button
 * toggles it; the panel's menu goes home or downloads the image, and its close button leaves.
 */
public class ImageViewerActivity extends Activity {
    public ControlPanel controlPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_viewer);
        controlPanel = new ControlPanel(findViewById(R.id.viewer_panel));
        WebView webView = (WebView) findViewById(R.id.viewer_web);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new ImageViewerWebClient(this));
        webView.setWebChromeClient(new ViewerChromeClient(this));
        webView.setOnTouchListener(new ViewerFocusTouchListener(this));
        findViewById(R.id.viewer_action).setOnClickListener(new ViewerActionClickListener(this));
        findViewById(R.id.viewer_close).setOnClickListener(new CloseViewerClickListener(this));
        ArrayList items = new ArrayList();
        for (int code : new int[] {100, 105}) {
            ActionItem item = new ActionItem();
            item.actionId = code;
            items.add(item);
        }
        ((ListView) findViewById(R.id.viewer_menu)).setAdapter(new ImageViewerAdapter(this, this, items));
        webView.loadUrl(getImageUrl(this));
    }

    /** The URL of the image: extra "SourceID" itself, or for an id the server's image of that id. */
    public static String getImageUrl(Activity activity) {
        String source = activity.getIntent().getStringExtra("SourceID");
        if (source == null) {
            source = "";
        }
        if (source.contains("://")) {
            return source;
        }
        return ApiHelper.getServerUrl(activity, "") + "/images/" + source + ".png";
    }

    /** The viewer's controls: shown on a touch, toggled by the action button. */
    public static final class ControlPanel {
        private final View view;

        ControlPanel(View view) {
            this.view = view;
        }

        public void show() {
            view.setVisibility(View.VISIBLE);
        }

        public void toggle() {
            view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
