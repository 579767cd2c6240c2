/*
 * Starts the system camera app so that it writes its photo to a fixed camera.jpg under the app's
 * folder on external storage, or shows an alert with the storage state when that storage is not
 * mounted. The hosting activity receives the result under request code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureClickListener implements
		android.view.View.OnClickListener {

	public CameraCaptureClickListener(ActionView a) {
		actionView = a;
	}
	@Override
	public final void onClick(View v) {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			String filename = Environment.getExternalStorageDirectory().getAbsolutePath()
            		+ File.separatorChar + "Android/data/" + ActionView.getContext(actionView).getPackageName()
            		+ "/files/camera.jpg";
			
			File imagePath = new File(filename);
			try {
				// Only a missing file is created; an existing camera.jpg is reused as the output
				// target.
				if (!imagePath.exists()){
					imagePath.getParentFile().mkdirs();
					imagePath.createNewFile();
				}
			} catch (IOException e) {
				// A failure here is only logged, and the intent is still sent with the same path.
				AppLog.debug("AppDebug", "Could not create file. " + e);
			}
			AppLog.debug("AppDebug", filename);
			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			Uri imageUri = Uri.fromFile(imagePath);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					imageUri);
			ActionView.getContext(actionView).startActivityForResult(intent,
					1);
		} else {
			// The message is the storage-error string followed directly by the state string read
			// above, with no separator added.
			new AlertDialog.Builder(ActionView.getContext(actionView))
					.setMessage(
							ActionView.getContext(actionView).getString(
									R.string.exception_message_storage)
									+ state).setCancelable(true).create()
					.show();
		}
	}
	private ActionView actionView;

}
