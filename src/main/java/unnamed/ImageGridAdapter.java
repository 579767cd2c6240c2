/*
 * Supplies grid cells that each show one picture, optionally with an HTML title. The constructor
 * fixes the cell size once: the width is the page content width split over the configured columns,
 * and the height follows the configured ratio code. getView reuses rows through a holder stored as
 * the view tag. It picks the image URL from the item or from its source and hands loading to the
 * page layout's image loader at that cell size.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.R;
import iskuld.com.client993540.component.ModulePageLayout;

import java.util.ArrayList;

/*
*  大图、大小图模式
*/
public final class ImageGridAdapter extends BaseAdapter {
	private ArrayList items;
	private Context context;
	private LayoutInflater inflater;
	private ModuleConfig style;
	private int mode = 0;
	private int itemWidth;
	private int itemHeight;
	private ModulePageLayout layout;

	public ImageGridAdapter(ModulePageLayout layout, Context context,
			ArrayList items, int mode, ModuleConfig style) {
		this.layout = layout;
		this.items = items;
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.style = style;
		// Zero or negative columns means one full-width column; e.g. content width 720 with 3
		// columns gives 240 per cell.
		if (style.columns > 0) {
			this.itemWidth = ModulePageLayout.getContentWidth(layout) / style.columns;
		} else {
			this.itemWidth = ModulePageLayout.getContentWidth(layout);
		}
		// Ratio codes map to height fractions in integer arithmetic; e.g. width 240 gives 148 for
		// 0 or 5 (1000/1618), 240 for 1, 180 for 2, 120 for 3, 135 for 4, 40 for 6 and 80 for 7,
		// and any other code falls back to 3/4.
		switch (style.ratio) {
		case 0:
		case 5:
			this.itemHeight = this.itemWidth * 1000 / 1618;
			break;
		case 1:
			this.itemHeight = this.itemWidth;
			break;
		case 2:
			this.itemHeight = 3 * this.itemWidth / 4;
			break;
		case 3:
			this.itemHeight = this.itemWidth / 2;
			break;
		case 4:
			this.itemHeight = 9 * this.itemWidth / 16;
			break;
		case 6:
			this.itemHeight = this.itemWidth / 6;
			break;
		case 7:
			this.itemHeight = this.itemWidth / 3;
			break;
		default:
			this.itemHeight = 3 * this.itemWidth / 4;
			break;
		}
		this.mode = mode;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int arg0) {
		return this.items.get(arg0);
	}

	public final long getItemId(int arg0) {
		return arg0;
	}

	public final int getItemWidth() {
		return this.itemWidth;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ModuleItem item = (ModuleItem) this.items.get(position);

		ImageGridHolder holder;
		// Image size and title visibility by mode are set only when a row is first inflated; a
		// recycled row keeps what it got then, which holds because mode and style are fixed for
		// the adapter.
		if (convertView == null) {
			holder = new ImageGridHolder(this, (byte) 0);
			convertView = this.inflater.inflate(R.layout.moduledetail_home,
					null);
			holder.image = ((ImageView) convertView.findViewById(R.id.ItemImage));
			holder.image.getLayoutParams().width = this.itemWidth;
			holder.image.getLayoutParams().height = this.itemHeight;
			holder.title = ((TextView) convertView
					.findViewById(R.id.moduledetail_title));
			// Modes 0, 1 and 3 show the title at cell width unless the style hides titles, and
			// mode 2 always hides it; any other mode keeps the visibility from the inflated
			// layout.
			switch (this.mode) {
			case 0:
			case 1:
			case 3:
				if (!this.style.hideTitle) {
					holder.title.setVisibility(View.VISIBLE);
					holder.title.getLayoutParams().width = this.itemWidth;
				} else {
					holder.title.setVisibility(View.GONE);
				}
				break;
			case 2:
				holder.title.setVisibility(View.GONE);
			}
			convertView.setTag(holder);
		} else {
			holder = (ImageGridHolder) convertView.getTag();
		}
		// With source kind 2, a detail present and no image of the item's own, the picture comes
		// from the nested cover URL when a nested part exists (or none if that cover is empty),
		// else from the detail URL; every other case uses the item's imageUrl as it is.
		String imageUrl;
		if ((item.source.kind == 2) && (item.source.detail != null)
				&& (item.imageUrl.equals(""))) {
			if (item.source.detail.nested != null) {
				if (!item.source.detail.nested.coverUrl.equals("")) {
					imageUrl = item.source.detail.nested.coverUrl;
				} else {
					imageUrl = "";
				}
			} else if (!item.source.detail.url.equals("")) {
				imageUrl = item.source.detail.url;
			} else {
				imageUrl = "";
			}
		} else {
			imageUrl = item.imageUrl;
		}
		// An empty URL means no image load is started for this row, whose old picture is cleared.
		if (!imageUrl.equals("")) {
			ModulePageLayout.getImageLoader(this.layout).loadImage(
					this.context,
					AppLog.buildImageUrl(this.context, imageUrl, this.itemWidth,
							this.itemHeight), holder.image,
					ModulePageLayout.getDefaultImage(this.layout), this.itemWidth,
					this.itemHeight, null, 0);
		} else {
			holder.image.setImageDrawable(null);
		}
		// Only modes 0 and 1 set the title text here; an empty title hides the view for that row,
		// and a later non-empty title on the same recycled row shows it again.
		if ((this.mode <= 1) && (!this.style.hideTitle)) {
			if (!item.title.equals("")) {
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(Html.fromHtml(item.title));
			} else {
				holder.title.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

}
