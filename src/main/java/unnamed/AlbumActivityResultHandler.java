/*
 * Reacts to an activity result for the album view. Only when the result code is -1
 * (Activity.RESULT_OK) and the request code is 50001 does it show the view's loading dialog and
 * post a CameraResultTask to the view's UI handler.
 */
package unnamed;

import android.content.Intent;

import iskuld.com.client993540.view.WeShopAlbumView;

public final class AlbumActivityResultHandler implements ActivityResultCallback {
    final WeShopAlbumView view;

    public AlbumActivityResultHandler(WeShopAlbumView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((resultCode == -1) && (requestCode == 50001)) {
            WeShopAlbumView.getLoadingDialog(view).show();
            WeShopAlbumView.getUiHandler(view).post(new CameraResultTask(this));
        }

    }
}
