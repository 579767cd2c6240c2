/*
 * Adapter for the filter grid. Each cell is built in getView as a vertical layout: a picture,
 * sized to half the grid's cell size and loaded through the host activity's image loader, sits
 * above the action's text. The title takes the selected colour only in the cell whose position
 * equals the grid's selected index. A click on a cell goes to a GridSelectClickListener that holds
 * this adapter and that cell's action.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.view.CListGridImgTxtView;

import java.util.ArrayList;

/** The filter of the image-text grid: a cell a filter action, its picture over its title. */
public final class GridImageOwner extends BaseAdapter {
    final CListGridImgTxtView imgTxtView;
    /**
     * Raw list whose elements must all be ActionItems, since getView casts each one without a
     * check.
     */
    private final ArrayList filters;

    public GridImageOwner(CListGridImgTxtView imgTxtView, ArrayList filters) {
        this.imgTxtView = imgTxtView;
        this.filters = filters;
    }

    @Override
    public int getCount() {
        return filters.size();
    }

    @Override
    public Object getItem(int i) {
        return filters.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ActionItem action = (ActionItem) filters.get(i);
        BaseActivity activity = CListGridImgTxtView.getHostActivity(imgTxtView);
        // The recycled view passed in is ignored, so every call builds a new cell and a new click
        // listener.
        LinearLayout cell = new LinearLayout(activity);
        cell.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(activity);
        // Example: a cell size of 200 gives a 100 by 100 picture, and the same 100 by 100 is
        // passed when building the image URL.
        int size = CListGridImgTxtView.getCellSize(imgTxtView) / 2;
        cell.addView(image, new LinearLayout.LayoutParams(size, size));
        activity.imageLoader.loadImage(activity, AppLog.buildImageUrl(activity, action.imageUrl, size, size), image,
                activity.defaultImage, size, size, null, 0);
        TextView title = new TextView(activity);
        title.setText(action.text);
        title.setTextColor(imgTxtView.getResources().getColor(
                CListGridImgTxtView.getSelectedIndex(imgTxtView) == i ? R.color.filter_text_selected : R.color.filter_text_normal));
        cell.addView(title);
        cell.setOnClickListener(new GridSelectClickListener(this, action));
        return cell;
    }
}
