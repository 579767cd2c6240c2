/*
 * Fades the ad popup out over one second, then posts HideAdPopupRunnable on the activity handler
 * after the same second, so the hide comes when the fade ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import iskuld.com.client993540.HtmlModeActivity;

public final class HtmlFadeOutTask implements Runnable {
	private HtmlModeActivity activity;
	public HtmlFadeOutTask(HtmlModeActivity a){
		 this. activity = a;
	 }
	
	@Override
	public final void run() {
		AlphaAnimation alpha=new AlphaAnimation(1.0f,0.0f);
		alpha.setDuration(1000);
		HtmlModeActivity.getAdPopupView(activity).startAnimation(alpha);
		activity.handler.postDelayed(new HideAdPopupRunnable(activity), 1000);
	}
}
