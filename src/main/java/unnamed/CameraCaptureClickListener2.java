/*
 * Starts the camera to add a picture to the album, but only while the album holds fewer than ten
 * items and external storage is mounted. It prepares one fixed file under the app's external files
 * folder, passes it to the camera as the output target, and starts the capture for a result. When
 * storage is missing it shows the storage state, and when the album is full it shakes the warning
 * view.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraCaptureClickListener2 implements View.OnClickListener {
  private CameraOwner owner;

  CameraCaptureClickListener2(CameraOwner paramCameraOwner) {
    this.owner = paramCameraOwner;
  }

  @Override
  public final void onClick(View paramView) {
    // A list of 10 items gives an adapter count of 9, shown as 9/9, so capture stops at that
    // point.
    if (WeShopAlbumView.getAlbumItems(this.owner.albumView).size() < 10) {
      String storageState = Environment.getExternalStorageState();
      if (storageState.equals("mounted")) {
        // Every capture uses the same camera.jpg path, so each new photo overwrites the last one.
        WeShopAlbumView.setCameraPath(this.owner.albumView, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + WeShopAlbumView.getActivity(this.owner.albumView).getPackageName() + "/files/camera.jpg");
        File localFile = new File(WeShopAlbumView.getCameraPath(this.owner.albumView));
        try {
          if (!localFile.exists()) {
            localFile.getParentFile().mkdirs();
            localFile.createNewFile();
          }
        } catch (IOException localIOException) {
          AppLog.logError("AppDebug", "Could not create file.", localIOException);
        }
        AppLog.debug("AppDebug", WeShopAlbumView.getCameraPath(this.owner.albumView));
        Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        localIntent.putExtra("output", Uri.fromFile(localFile));
        // The request code 50001 lets the activity's result callback recognise this capture.
        WeShopAlbumView.getActivity(this.owner.albumView).startActivityForResult(localIntent, 50001);
      }
      else {
        new AlertDialog.Builder(WeShopAlbumView.getActivity(this.owner.albumView)).setMessage(WeShopAlbumView.getActivity(this.owner.albumView).getString(R.string.exception_message_storage) + storageState).setCancelable(true).create().show();
      }
    }
    else {
      WeShopAlbumView.getWarningView(this.owner.albumView).startAnimation(WeShopAlbumView.getShakeAnimation(this.owner.albumView));
    }
  }
}
