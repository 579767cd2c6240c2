/*
 * Completes a pending file-chooser request of an InnerWebView once the chooser activity returns.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;

import iskuld.com.client993540.view.InnerWebView;

public final class InnerActivityResultListener implements ActivityResultCallback {
  private InnerWebView view;

  public InnerActivityResultListener(InnerWebView view) {
    this.view = view;
  }
  
  @Override
  @TargetApi(7)
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 1, the code the choosers use, is handled, and only while a callback is
    // waiting.
    if ((requestCode == 1) && (this.view.mUploadMessage != null)) {
      Uri uri = null;
      // -1 is Activity.RESULT_OK; on cancel or missing data the callback still gets null so the
      // page's request completes.
      if ((data != null) && (resultCode == -1)) {
        uri = data.getData();
      }
      this.view.mUploadMessage.onReceiveValue(uri);
      // Clearing the callback lets the one-argument chooser open again.
      this.view.mUploadMessage = null;
    }
  }
}
