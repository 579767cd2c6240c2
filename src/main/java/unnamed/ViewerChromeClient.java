/*
 * Forwards web view loading progress to the activity's window progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import iskuld.com.client993540.ImageViewerActivity;

public final class ViewerChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;
	
	public ViewerChromeClient(ImageViewerActivity a){
		this.activity = a;
	}
	   @Override
	   public final void onProgressChanged(WebView view, int progress) {
		   // The web view reports 0 to 100 while Activity.setProgress takes 0 to 10000, so 50
		   // becomes 5000.
		   activity.setProgress(progress * 100);
	   }
}
