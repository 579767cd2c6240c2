/*
 * Draws pageCount dots in a row centred across the view. The dot at pageIndex is drawn in a darker
 * colour, and setPageIndex redraws.
 */
package iskuld.com.client993540.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The page dots under a paged gallery: one dot a page, the current one filled dark. */
public class PointPageView extends View {
    public int pageCount;
    public int pageIndex;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PointPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageIndex(int index) {
        pageIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is a quarter of the height, and dot centres are three radii apart. For
        // example, width 300, height 20 and 4 pages give radius 5 and a row 60 wide. The first
        // centre is then at (300 - 60) / 2 + 5 = 125, followed by 140, 155 and 170.
        float radius = getHeight() / 4f;
        float start = (getWidth() - pageCount * radius * 3) / 2 + radius;
        for (int i = 0; i < pageCount; i++) {
            // An index outside 0..pageCount-1 leaves every dot light.
            paint.setColor(i == pageIndex ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(start + i * radius * 3, getHeight() / 2f, radius, paint);
        }
    }
}
