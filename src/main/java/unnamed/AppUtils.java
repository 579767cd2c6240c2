/*
 * Static helpers used by the screens. They cover an MD5 hex digest, grouping digits in thousands,
 * bitmap and drawable conversion, grayscale rendering, density and width-based pixel scaling,
 * resource lookup by name and price formatting. A login gate starts the login flow when the
 * app-wide flag says no user is signed in. The methods keep no state of their own.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.MyApplication;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

public final class AppUtils {
	
	/**
	 * Hashes the ASCII bytes of the text and writes each byte as two lowercase hex digits, high
	 * nibble first, giving 32 characters; on any exception it returns an empty string.
	 */
	public static String md5(String string) {
		byte[] hash;
		try {
			hash = MessageDigest.getInstance("MD5").digest(
					string.getBytes("US-ASCII"));
			StringBuffer hex = new StringBuffer();
			for (int i = 0; i < hash.length; i++) {
				// Masking before the shift drops the sign extension of negative bytes, so byte
				// 0xA3 gives 'a' and then '3'.
				hex.append(Character.forDigit((hash[i] & 0xF0) >> 4, 16));
				hex.append(Character.forDigit(hash[i] & 0xF, 16));
			}
			return hex.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Groups from the right in threes. For "1234567", index1 starts at 4 and prepends ",567", then
	 * 1 prepends ",234", then -2 ends the loop; index2 is 1, so "1" is prepended, giving
	 * "1,234,567". Text of three or fewer characters comes back unchanged, and "" gives "".
	 */
	public static String addThousandSeparators(String textIn) {
		StringBuilder str = new StringBuilder();
		int index2 = textIn.length();
		int index1 = textIn.length() - 3;
		while (index1 > 0) {
			str.insert(0, "," + textIn.substring(index1, index1 + 3));
			index2 = index1;
			index1 -= 3;
		}
		if (index2 > 0)
			str.insert(0, textIn.substring(0, index2));
		return str.toString();
	}
	
	static {

		String[] arrayOfString = { ".taobao.com", ".tmall.com", ".alipay.com",
				".etao.com" };
	}
	/**
	 * Draws the original onto a new ARGB_8888 bitmap of the same size through a zero-saturation
	 * color matrix, so colors turn gray, and with paint alpha 120 of 255, so the result is also
	 * partly transparent.
	 */
	public static Bitmap toGrayscale(Bitmap bmpOriginal) {
		int width, height;
		height = bmpOriginal.getHeight();
		width = bmpOriginal.getWidth();
		Bitmap bmpGrayScale;
		try {
			bmpGrayScale = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError e) {
			bmpGrayScale = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
		}
		Canvas c = new Canvas(bmpGrayScale);
		Paint paint = new Paint();
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
		paint.setColorFilter(f);
		paint.setAlpha(120);
		c.drawBitmap(bmpOriginal, 0, 0, paint);
		return bmpGrayScale;
	}

	/**
	 * Drawable 转 Bitmap
	 * 
	 * @return
	 */
    public static Bitmap drawableToBitmap(Drawable drawable) {
    	Bitmap bitmap = null;
    	try{
    		// Keeps an alpha channel with ARGB_8888 unless the drawable reports itself opaque, in
    		// which case RGB_565 uses two bytes per pixel; if createBitmap runs out of memory,
    		// bitmap stays null and null is returned.
    		bitmap = Bitmap.createBitmap(
    	                        drawable.getIntrinsicWidth(),
    	                        drawable.getIntrinsicHeight(),
    	                        drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
    	                                        : Bitmap.Config.RGB_565);
    	        Canvas canvas = new Canvas(bitmap);
    	        // Without bounds a drawable draws into its current rectangle, which may be empty,
    	        // so they are set to the full intrinsic size of the canvas.
    	        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
    	                        drawable.getIntrinsicHeight());
    	        drawable.draw(canvas);
    	}catch(java.lang.OutOfMemoryError   e){
    		if(bitmap != null && !bitmap.isRecycled()){
    			bitmap.recycle();
    		}
    	}
        return bitmap;
    }
        
	
    /**
	 * Bitmap To Drawable
	 * @param bitmap  
	 * @return
	 */
    public static Drawable bitmapToDrawable(Bitmap bitmap) {  
        BitmapDrawable bd = new BitmapDrawable(bitmap); 
        return bd;  
    }
 

	public static int getScreenWidthDp(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Width in dp is pixels divided by density; for example, 1080 px at density 3.0 gives 360.
		return (int) (metrics.widthPixels / metrics.density);
	}

	public static int dipToPx(Context context, int dip) {
		float scale = context.getResources().getDisplayMetrics().density; 
		// Adding 0.5 rounds to the nearest pixel instead of truncating: 3 dip at density 1.5 gives
		// 4.5 + 0.5 = 5, where truncation would give 4.
		return (int) (dip * scale + 0.5f);
	}
	
	public static int dipToPxFloat(Context context, float dip) {
		float scale = context.getResources().getDisplayMetrics().density; 
		return (int) (dip * scale + 0.5f);
	}
	
	//按 320 的基准宽度缩放像素值，屏幕宽度最多按 320 计算
	public static int scaleByBaseWidth(int pixel, int screenWidth, boolean tellMe) {
		// Multiplies before dividing to keep integer precision: pixel 100 at width 480 is capped
		// to 320 and stays 100, and at width 240 it gives 100 * 240 / 320 = 75.
		return pixel * (screenWidth > 320 ? 320 : screenWidth)  /  320;
	}

	public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycleOri) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		// The original may be recycled only after this call, since compress reads its pixels; PNG
		// is lossless, so the quality value has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
		if (recycleOri)
			bitmap.recycle();
		byte[] byteArray = outputStream.toByteArray();
		try {
			outputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return byteArray;
	}

	/**
	 * 确保登录功能
	 * @return
	 */
	public static boolean ensureLoggedIn(Context context){
		// When not logged in, this starts BaseActivity with action 200001 and request code 60234
		// and returns false, so the caller should stop; the context must be an Activity for the
		// cast to work.
		if(MyApplication.isLoggedIn == false){
			Intent intent = new Intent(context, BaseActivity.class);
			ActionItem ai = new ActionItem();
			ai.actionId = 200001;
			intent.putExtra("ActionItem", ai);
			((Activity) context).startActivityForResult(intent, 60234);
			return false;
		}
		return true;
	}
	
	public static int getLayoutId(Context context, String LayoutName){
		// getIdentifier returns 0 when the package has no resource of that name and type.
		return  context.getResources().getIdentifier(LayoutName,"layout",context.getPackageName());
	}
	
	public static int getDrawableId(Context context, String DrawableName){
		return context.getResources().getIdentifier(DrawableName, "drawable", context.getPackageName());
	}
	
	public static int getViewId(Context context, String DrawableName){
		return context.getResources().getIdentifier(DrawableName, "id", context.getPackageName());
	}

	public static java.lang.String formatPrice(double price){
		// Rounds to two decimals using the default locale, so 3.456 gives "3.46".
		return String.format("%.2f", price);
	}
	
}
