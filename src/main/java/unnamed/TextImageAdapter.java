/*
 * Supplies rows that show an optional square image with a title and a subtitle. The constructor
 * fixes the image side once from the style's size level. getView reuses rows through a holder kept
 * as the view tag, then fills the image, title and subtitle for the item and hides any part that
 * is empty. Images are loaded through the page layout's image loader at that side length.
 */
package unnamed;

import android.content.Context;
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
*  文字-图片混排内容模式
*/
public final class TextImageAdapter extends BaseAdapter {
	private ModuleConfig style;
	private LayoutInflater inflater;
	private Context context;
	private int imageSize;
	private ArrayList items;
	private ModulePageLayout layout;

	public TextImageAdapter(ModulePageLayout layout, Context context,
			ArrayList items, ModuleConfig style) {
		this.layout = layout;
		this.context = context;
		this.items = items;
		this.inflater = ((LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.style = style;
		// Size levels 1, 2 and 3 give 32, 64 and 96 dp converted to pixels; any other level also
		// gives 96 dp.
		switch (style.sizeLevel) {
		case 1:
			this.imageSize = AppUtils
					.dipToPxFloat(this.context, 32.0F);
			break;
		case 2:
			this.imageSize = AppUtils
					.dipToPxFloat(this.context, 64.0F);
			break;
		case 3:
			this.imageSize = AppUtils
					.dipToPxFloat(this.context, 96.0F);
			break;
		default:
			this.imageSize = AppUtils
					.dipToPxFloat(this.context, 96.0F);
		}
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ModuleItem item = (ModuleItem) this.items.get(position);
		TextImageHolder holder;
		// A recycled view that carries no holder tag is not reused; a new row is inflated in its
		// place.
		if ((convertView == null) || (convertView.getTag() == null)) {
			holder = new TextImageHolder(this);
			convertView = this.inflater.inflate(
					R.layout.moduledetail_textimage, null);
			holder.title = ((TextView) convertView
					.findViewById(R.id.moduledetail_title));
			holder.subtitle = ((TextView) convertView
					.findViewById(R.id.moduledetail_title_second));
			holder.image = ((ImageView) convertView.findViewById(R.id.moduledetail_image));
			convertView.setTag(holder);
		} else {
			holder = (TextImageHolder) convertView.getTag();
		}
		// The URL is built for a square of imageSize, while the loader receives imageSize as the
		// width and 0 as the height.
		if (!item.imageUrl.equals("")) {
			holder.image.setVisibility(View.VISIBLE);
			ModulePageLayout.getImageLoader(this.layout).loadImage(
					this.context,
					AppLog.buildImageUrl(this.context, item.imageUrl,
							this.imageSize, this.imageSize), holder.image,
					ModulePageLayout.getDefaultImage(this.layout),
					this.imageSize, 0, null, 0);
		} else {
			holder.image.setVisibility(View.GONE);
		}
		// The title uses the style's normal colour and the subtitle its highlight colour. Null and
		// empty text both hide the view, and every visibility is set again on each bind, so
		// recycled rows show no leftover parts.
		if ((item.title != null) && (!item.title.equals(""))) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(item.title);
			holder.title.setTextColor(this.style.normalColor);
		} else {
			holder.title.setVisibility(View.GONE);
		}
		if ((item.subtitle != null) && (!item.subtitle.equals(""))) {
			holder.subtitle.setVisibility(View.VISIBLE);
			holder.subtitle.setText(item.subtitle);
			holder.subtitle.setTextColor(this.style.highlightColor);
		} else {
			holder.subtitle.setVisibility(View.GONE);
		}
		return convertView;
	}
}
