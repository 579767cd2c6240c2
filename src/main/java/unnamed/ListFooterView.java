/*
 * Footer view for an XListView, inflated from the footer layout. collapse and expand set the
 * content area's height to 0 or WRAP_CONTENT. The bottom-margin accessors read and write that
 * area's margin, and setState picks which of the status text and end marker are shown.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import iskuld.com.client993540.R;
import iskuld.com.client993540.component.XListView;

public final class ListFooterView extends LinearLayout {
	private View contentView;
	private Context context;
	private View endView;
	private TextView statusText;

	public ListFooterView(XListView paramXListView, Context paramContext) {
		super(paramContext);
		this.context = paramContext;
		// The layout is inflated with no parent, so its root gets no layout params from one. Width
		// MATCH_PARENT and height WRAP_CONTENT are set explicitly after it is added.
		LinearLayout localLinearLayout = (LinearLayout) LayoutInflater
				.from(this.context).inflate(R.layout.xlistview_footer,
						null);
		addView(localLinearLayout);
		localLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		this.contentView = localLinearLayout.findViewById(R.id.content);
		this.endView = localLinearLayout.findViewById(R.id.gridEnd);
		this.statusText = ((TextView) localLinearLayout.findViewById(R.id.status));
	}

	public final void collapse() {
		LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) this.contentView
				.getLayoutParams();
		// A height of 0 hides the footer content while the footer view itself stays in the list.
		localLayoutParams.height = 0;
		this.contentView.setLayoutParams(localLayoutParams);
	}

	public final void expand() {
		LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) this.contentView
				.getLayoutParams();
		// -2 is LayoutParams.WRAP_CONTENT, which gives the content its natural height again.
		localLayoutParams.height = -2;
		this.contentView.setLayoutParams(localLayoutParams);
	}

	public final int getBottomMargin() {
		return ((LinearLayout.LayoutParams) this.contentView.getLayoutParams()).bottomMargin;
	}

	public final void setBottomMargin(int paramInt) {
		// Negative values are ignored, so the margin never drops below 0. For example,
		// setBottomMargin(-5) keeps the old margin.
		if (paramInt >= 0) {
			LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) this.contentView
					.getLayoutParams();
			localLayoutParams.bottomMargin = paramInt;
			this.contentView.setLayoutParams(localLayoutParams);
		}
	}

	/**
	 * Both views are first made INVISIBLE so every call starts from the same base. State 1 shows
	 * the short load-more text. State 2 shows the end marker and the status text, leaving its text
	 * unchanged. State 0 removes both from the layout, and any other value shows the loading text.
	 */
	public final void setState(int paramInt) {
		this.statusText.setVisibility(View.INVISIBLE);
		this.endView.setVisibility(View.INVISIBLE);
		if (paramInt == 1) {
			this.statusText.setVisibility(View.VISIBLE);
			this.statusText
					.setText(R.string.onListLoadMoreShort);
		} else if (paramInt == 2) {
			this.endView.setVisibility(View.VISIBLE);
			this.statusText.setVisibility(View.VISIBLE);
		} else if (paramInt == 0) {
			this.statusText.setVisibility(View.GONE);
			this.endView.setVisibility(View.GONE);
		} else {
			this.statusText.setVisibility(View.VISIBLE);
			this.statusText
					.setText(R.string.list_loading_more);
		}
	}
}
