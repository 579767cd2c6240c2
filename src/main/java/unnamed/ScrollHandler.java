/*
 * Animates a MyScrollViewTo back toward offset 0: each message moves the offset by one step,
 * clamps it to 0 if it would cross zero, scrolls the content view there and schedules the next
 * message after 5 ms.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import iskuld.com.client993540.component.MyScrollViewTo;

/*
*  滚动条平滑处理
*/
public final class ScrollHandler extends Handler {
	private MyScrollViewTo scroller;

	public ScrollHandler(MyScrollViewTo scroller) {
		this.scroller = scroller;
	}

	public final void handleMessage(Message msg) {
		if (MyScrollViewTo.getOffset(scroller) != 0) {
			if (MyScrollViewTo.isScrolling(scroller)) {
				MyScrollViewTo.moveOffset(scroller,
						MyScrollViewTo.getStep(scroller));
				// E.g. offset 7 with step -5 goes to 2, then to -3, which is clamped to 0, and the
				// next message stops at the zero check; clearing the scrolling flag also stops the
				// loop.
				if ((MyScrollViewTo.getStep(scroller) < 0 && MyScrollViewTo.getOffset(scroller) > 0)
						|| (MyScrollViewTo.getStep(scroller) > 0 && MyScrollViewTo.getOffset(scroller) < 0)) {
					MyScrollViewTo.setOffset(scroller, 0);
				}
				MyScrollViewTo.getContentView(scroller).scrollTo(0,
						MyScrollViewTo.getOffset(scroller));
				sendEmptyMessageDelayed(0, 5L);
			}
		}
	}
}
