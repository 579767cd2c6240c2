/*
 * Background loader for the ad icon. It decodes a cached PNG from app-private storage named by the
 * URL's MD5, or else downloads the image, scales it to 60% of the screen width and writes it to
 * that cache. On the UI thread it sets the bitmap, adds a click handler when adConfig.type is 0
 * and marks the icon loaded. It counts down the shared ad latch even when loading failed, so
 * waiting code is not left blocked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import iskuld.com.client993540.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask<String, Void, Bitmap> {
	final HtmlModeActivity activity;
	/**
	 * Action items read by IconClickListener, which launches the first one on click.
	 */
	ArrayList items = null;
	private Context context;
	private ImageView imageView;
	
	public IconLoadTask(HtmlModeActivity a, Context c, ImageView v, ArrayList i)
	{
		this.activity = a;
		this.context = c;
		this.imageView = v;
		this.items = i;
	}

	@Override
	protected final Bitmap doInBackground(String... parmss) {
		return loadIcon(parmss);
	}
	
	private Bitmap loadIcon(String... parmss)
	{
		Bitmap d = null;
		try
		{
			String url = parmss[0];
			// The same URL always maps to the same cache file name, so a second load reads from
			// disk.
			String path = "ZHUI_ICONCACHE_" + AppUtils.md5(url) + ".png";
			
			if (this.activity.getFileStreamPath(path).exists())
			{
				d = BitmapFactory.decodeFile(activity.getFileStreamPath(path).getAbsolutePath());
			}
			else
			{
				Bitmap tmp = HttpClient.download(context, url);
				
				int tmpHeight = tmp.getHeight();
				int tmpWidth  = tmp.getWidth();
				// Example: a 1080-pixel-wide screen gives newWidth 648; a 200x100 source then gets
				// height 648*100/200 = 324, keeping the aspect ratio.
				int newWidth  = activity.getWindowManager().getDefaultDisplay().getWidth()*60/100;
				int newHeight = newWidth * tmpHeight / tmpWidth;
				
				d = Bitmap.createScaledBitmap(tmp, newWidth, newHeight, true);
				
				tmp.recycle();
				
				FileOutputStream o = this.activity.openFileOutput(path, Context.MODE_PRIVATE);
				d.compress(Bitmap.CompressFormat.PNG, 90, o);
				o.close();
			}
		}
		catch(Exception ex)
		{
			// Any exception is only logged, and the method returns whatever d holds, null if
			// nothing was decoded or scaled.
			ex.printStackTrace();
		}
		return d;
	}
	
	@Override
	protected final void onPostExecute(Bitmap result)
	{
		if (result != null)
		{
			imageView.setImageBitmap(result);
			if (this.activity.adConfig.type == 0)
				imageView.setOnClickListener(new IconClickListener(this));
			HtmlModeActivity.setIconLoaded(activity,true);
		}
		HtmlModeActivity.getAdLatch().countDown();
	}
}
