/*
 * Loads the advert image off the UI thread, either from a scaled PNG kept in app-private files or
 * by downloading, scaling and storing it. onPostExecute then runs on the UI thread: it sets the
 * bitmap, adds a click listener for advert type 0 and marks the advert as shown. The load latch is
 * counted down whatever the outcome, which lets AdvertStartupTask's waiting thread carry on.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import iskuld.com.client993540.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class AdvertImageLoadTask extends AsyncTask<String, Void, Bitmap> {
	final PhoneGap activity;
	
	public AdvertImageLoadTask(PhoneGap activity, Context context, ImageView imageView, ArrayList clickItems) {
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		items = clickItems;
	}
	
	private Context context;
	private ImageView imageView;
	ArrayList items; 
	
	@Override
	protected final Bitmap doInBackground(final String... params) {
		return loadAdvertBitmap(params);
	}
	
	private Bitmap loadAdvertBitmap(final String... params) {
		Bitmap map = null;
		try {
			final String url = params[0];
			// The file name is keyed on the URL's MD5, so each distinct URL gets its own stored
			// image.
			final String fileName = "ZHUI_ICONCACHE_" + AppUtils.md5(url) + ".png";
			if (!activity.getFileStreamPath(fileName).exists()) {
				final Bitmap bitmap = HttpClient.download(context, url);
				final int height = bitmap.getHeight();
				final int width = bitmap.getWidth();
				
				// scale to 60% of the screen width, keeping the aspect ratio
				int dispwidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				// Example: a 720 px wide screen gives 432 px, and a 400x200 source then becomes
				// 432x216.
				int dispheight = dispwidth * height / width;
				
				map = Bitmap.createScaledBitmap(bitmap, dispwidth, dispheight, true);
				bitmap.recycle();
				
				final FileOutputStream outputStream = activity.openFileOutput(fileName, 0);
				map.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
				outputStream.close();
			} else {
				map = BitmapFactory.decodeFile(activity.getFileStreamPath(fileName).getAbsolutePath());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}
	
	@Override
	protected final void onPostExecute(final Bitmap result) {
		if (result != null) {
			imageView.setImageBitmap(result);
			if (activity.advert.type == 0) {
				imageView.setOnClickListener(new AdvertClickListener(this));
			}
			PhoneGap.setAdvertShown(activity, true);
		}
		
		// Counted down even when result is null, so a failed load never leaves the startup thread
		// waiting.
		PhoneGap.loadLatch().countDown();
	}
}
