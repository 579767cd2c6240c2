/*
 * Adapter that renders ModuleItem rows for a module page. Icon size comes from the config's layout
 * type. Colors, row stripes and the divider are set once when a row is inflated and then kept on
 * recycled views through an ItemViewHolder tag. Each getView call fills the icon, title, detail
 * and summary from the item, hides the empty parts and attaches new touch and click listeners.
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

public final class ModuleListAdapter extends BaseAdapter {
	Context context;
	ModuleConfig config;
	private int iconSize;
	private LayoutInflater inflater;
	private ArrayList items;
	final ModulePageLayout pageLayout;

	public ModuleListAdapter(ModulePageLayout paramModulePageLayout,
			Context paramContext, ArrayList paramArrayList,
			ModuleConfig paramModuleConfig) {
		this.pageLayout = paramModulePageLayout;
		this.items = paramArrayList;
		this.context = paramContext;
		this.inflater = ((LayoutInflater) paramContext
				.getSystemService("layout_inflater"));

		this.config = paramModuleConfig;
		// Layout type 1 gives 32 dp icons and 2 gives 64 dp. Type 3 or any other value gives 96
		// dp. Each size is converted to pixels.
		switch (paramModuleConfig.layoutType) {
		default:
			this.iconSize = AppUtils.dipToPxFloat(this.context, 96.0F);
			break;
		case 1:
			this.iconSize = AppUtils.dipToPxFloat(this.context, 32.0F);
			break;
		case 2:
			this.iconSize = AppUtils.dipToPxFloat(this.context, 64.0F);
			break;
		case 3:
			this.iconSize = AppUtils.dipToPxFloat(this.context, 96.0F);
		}
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		ModuleItem localModuleItem = (ModuleItem) this.items.get(paramInt);
		View localView = null;
		ItemViewHolder localItemViewHolder = null;
		// A recycled view without a tag is treated like no view at all, so only rows built here
		// are reused.
		if ((paramView == null) || (paramView.getTag() == null)) {
			localView = this.inflater.inflate(R.layout.modulelistitem, null);
			localItemViewHolder = new ItemViewHolder(this, (byte) 0);
			localItemViewHolder.titleView = ((TextView) localView
					.findViewById(R.id.composeTitle));
			localItemViewHolder.iconView = ((ImageView) localView
					.findViewById(R.id.composeIcon));
			localItemViewHolder.summaryView = ((TextView) localView
					.findViewById(R.id.composeSummary));
			localItemViewHolder.detailView = ((TextView) localView
					.findViewById(R.id.composeDetail));
			// Applies the color scheme to the row and returns the text color used for all three
			// text views.
			int i = ModulePageLayout.applyColorScheme(this.pageLayout, localView,
					this.config.colorScheme);
			// Schemes 8 and 9 stripe the rows, with one color for even positions and another for
			// odd. For example, position 3 under scheme 8 gets oddRowColor, and under scheme 9 it
			// gets altOddRowColor.
			if (this.config.colorScheme > 7) {
				if (this.config.colorScheme == 8) {
					if (paramInt % 2 == 0) {
						localView
								.setBackgroundColor(ModulePageLayout
										.getColors(this.pageLayout).evenRowColor);
					} else
						localView
								.setBackgroundColor(ModulePageLayout
										.getColors(this.pageLayout).oddRowColor);
				} else if (this.config.colorScheme == 9) {
					if (paramInt % 2 == 0) {
						localView
								.setBackgroundColor(ModulePageLayout
										.getColors(this.pageLayout).altEvenRowColor);
					} else {
						localView
								.setBackgroundColor(ModulePageLayout
										.getColors(this.pageLayout).altOddRowColor);
					}
				}
			}
			localItemViewHolder.titleView.setTextColor(i);
			localItemViewHolder.detailView.setTextColor(i);
			localItemViewHolder.summaryView.setTextColor(i);
			// With showDivider 0 the divider is left as the layout defines it. A value of 1 colors
			// it with dividerColor, and any other non-zero value uses altDividerColor.
			if (this.config.showDivider != 0) {
				localItemViewHolder.dividerView = localView
						.findViewById(R.id.divider);
				localItemViewHolder.dividerView.setVisibility(View.VISIBLE);
				if (this.config.showDivider == 1)
					localItemViewHolder.dividerView
							.setBackgroundColor(ModulePageLayout.getColors(
									this.pageLayout).dividerColor);
				else {
					localItemViewHolder.dividerView
							.setBackgroundColor(ModulePageLayout.getColors(
									this.pageLayout).altDividerColor);
				}
			}
			localView.setTag(localItemViewHolder);
		} else {
			localView = paramView;
			localItemViewHolder = (ItemViewHolder) localView.getTag();
		}
		// An empty icon URL hides the icon. Otherwise the icon is made iconSize square and loaded
		// at that size through the page's image loader, with the page's default image.
		if (!localModuleItem.iconUrl.equals("")) {
			localItemViewHolder.iconView.setVisibility(View.VISIBLE);
			localItemViewHolder.iconView.getLayoutParams().width = this.iconSize;
			localItemViewHolder.iconView.getLayoutParams().height = this.iconSize;
			ModulePageLayout.getImageLoader(this.pageLayout).loadImage(
					this.context,
					AppLog.buildImageUrl(
							this.context,
							localModuleItem.iconUrl,
							this.iconSize, this.iconSize),
					localItemViewHolder.iconView,
					ModulePageLayout.getDefaultImage(this.pageLayout), this.iconSize, 0,
					null, 0);
		} else {
			localItemViewHolder.iconView.setVisibility(View.GONE);
		}
		localItemViewHolder.titleView.setVisibility(View.VISIBLE);
		// Title, detail and summary are all parsed as HTML before display.
		localItemViewHolder.titleView
				.setText(Html.fromHtml(localModuleItem.title));
		// With detail text, the title's minimum line count is 0. Without it, the title keeps at
		// least two lines and the detail view is removed.
		if ((localModuleItem.detail != null) && (!localModuleItem.detail.equals(""))) {
			localItemViewHolder.detailView.setText(Html
					.fromHtml(localModuleItem.detail));
			localItemViewHolder.titleView.setMinLines(0);

			localItemViewHolder.detailView.setVisibility(View.VISIBLE);
		} else {
			localItemViewHolder.titleView.setMinLines(2);
			localItemViewHolder.detailView.setVisibility(View.GONE);
		}
		if ((localModuleItem.summary != null)
				&& (!localModuleItem.summary.equals(""))) {
			localItemViewHolder.summaryView.setText(Html
					.fromHtml(localModuleItem.summary));
			localItemViewHolder.summaryView.setVisibility(View.VISIBLE);
		} else {
			localItemViewHolder.summaryView.setVisibility(View.GONE);
		}

		localView.setClickable(true);
		// Listeners are rebuilt on every bind, so they carry the current position and item rather
		// than those the row was first built for.
		localView.setOnTouchListener(new TabTouchListener(this, paramInt));
		localView.setOnClickListener(new ItemPlayClickListener2(this.pageLayout, localModuleItem));
		return localView;
	}
}
