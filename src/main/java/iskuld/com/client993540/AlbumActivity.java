/*
 * Shows the product's pictures from the "piclist" extra as a scrolling list that fills the screen.
 * The list's adapter is handed this screen, whose public fields hold the picture size, the image
 * loader and the placeholder.
 */
package iskuld.com.client993540;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import unnamed.AlbumImageAdapter;
import unnamed.ImageLoader;

/** The product's pictures (extra "piclist"), each the screen's width; full screen with "isExtends". */
public class AlbumActivity extends Activity {
    public int imageWidth;
    public int imageHeight;
    public final ImageLoader imageLoader = new ImageLoader();
    public Object defaultImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("isExtends", false)) {
            // requestWindowFeature must run before setContentView at the end of onCreate, or
            // Android throws; without the extra the title bar stays.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        imageWidth = getResources().getDisplayMetrics().widthPixels;
        // The pictures are square: a 1080-pixel-wide screen gives 1080 by 1080.
        imageHeight = imageWidth;
        ListView pictures = new ListView(this);
        pictures.setAdapter(new AlbumImageAdapter(this, this, getIntent().getStringArrayExtra("piclist")));
        setContentView(pictures);
    }
}
