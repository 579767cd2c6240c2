package iskuld.com.client993540;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageLoader;
import unnamed.OpenViewerClickListener;

/**
 * Dialog that previews the image of extra "SourceID" (an image URL or an image id) with a button
 * that opens it in the full-screen ImageViewerActivity.
 */
public class ImageViewDialogActivity extends Activity {
    private final ImageLoader imageLoader = new ImageLoader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_view_dialog);
        imageLoader.loadImage(this, ImageViewerActivity.getImageUrl(this),
                (ImageView) findViewById(R.id.image_preview), null, 0, 0, null, 0);
        findViewById(R.id.image_open_viewer).setOnClickListener(new OpenViewerClickListener(this));
    }

    public static String getSourceId(ImageViewDialogActivity activity) {
        return activity.getIntent().getStringExtra("SourceID");
    }
}
