/*
 * Builds the full-screen advert overlay on the UI thread. It sets the activity's layout and
 * creates a centred vertical container in the advert's background colour. When the advert is
 * touch-closable, a touch anywhere on the container closes it. For types 0 and 1 it adds an image
 * view to the root layout and starts AdvertImageLoadTask, which later counts down the load latch.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import iskuld.com.client993540.PhoneGap;
import iskuld.com.client993540.R;

final class AdvertShowTask implements Runnable {
	final AdvertStartupTask parent;

	AdvertShowTask(AdvertStartupTask parent) {
		this.parent = parent;
	}

	public final void run() {
		parent.activity.setContentView(PhoneGap.getLayoutView(parent.activity));
		parent.activity.container = new LinearLayout(parent.activity);
		parent.activity.container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		parent.activity.container.setGravity(Gravity.CENTER);
		parent.activity.container.setOrientation(LinearLayout.VERTICAL);
		parent.activity.container.setBackgroundColor(parent.activity.advert.backgroundColor);
		
		if (parent.activity.advert.touchClosable) {
			parent.activity.container.setOnTouchListener(new AdvertTouchListener(this));
		}
		
		switch(parent.activity.advert.type) {
			case 0: 
			// Types 0 and 1 share this image path; only type 0 later gets a click listener.
			case 1: { 
				parent.activity.imageView = new ImageView(parent.activity);
				parent.activity.imageView.setContentDescription(parent.activity.getString(R.string.advert));
				parent.activity.imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				parent.activity.container.addView(parent.activity.imageView);
				PhoneGap.getRootLayout(parent.activity).addView(parent.activity.container);
				new AdvertImageLoadTask(parent.activity, parent.activity, parent.activity.imageView, parent.activity.advert.clickItems).execute(parent.activity.advert.imageUrl);
				break; 
			}
			
			// Other advert types show nothing, so the load latch is counted down here so that
			// AdvertStartupTask does not block.
			default:
				PhoneGap.loadLatch().countDown();
				break;
		}
		
	}
	
}
