/*
 * Reports load failures in the image viewer's WebView with a long toast: the pageError string, a
 * colon, then the description the WebView passed. Finished pages get only the default
 * WebViewClient handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import iskuld.com.client993540.ImageViewerActivity;
import iskuld.com.client993540.R;

public final class ImageViewerWebClient extends WebViewClient
{
    private ImageViewerActivity activity;

   public ImageViewerWebClient(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  public final void onReceivedError(WebView paramWebView, int paramInt, String paramDescription, String paramFailingUrl)
  {
    // The failing URL and the error code are not shown to the user; only the description is.
    Toast.makeText(this.activity, this.activity.getString(R.string.pageError) + ": " + paramDescription, Toast.LENGTH_LONG).show();
  }

  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    super.onPageFinished(paramWebView, paramString);
  }
}
