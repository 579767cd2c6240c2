/*
 * Adapts the activity's payItems list to rows of icon and label, and wires each row to a
 * PayItemClickListener that starts that option's payment.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.PaylistActivity;
import iskuld.com.client993540.R;

import java.util.ArrayList;

public final class PayListAdapter extends BaseAdapter {
	final PaylistActivity activity;
	ArrayList items;
	private LayoutInflater inflater; 
	
	public PayListAdapter(PaylistActivity activity, Context context) { 
		this.activity = activity;
		// Holds the activity's own list reference, so counts and rows follow that list.
		items = activity.payItems; 
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public final int getCount() {
		return items.size();
	}

	public final Object getItem(final int position) {
		return items.get(position);
	}

	public final long getItemId(final int position) {
		return position;
	}
	
	Context context;

	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		// A fresh row is inflated for every position, and convertView is not reused.
		View view = inflater.inflate(R.layout.payitem, null);
		ImageView iv = (ImageView) view.findViewById(R.id.payitem_icon);
		TextView tv = (TextView) view.findViewById(R.id.payitem_label);
		
		// The icon is looked up by name, for example pay type 2 uses drawable paylogo_2; if no
		// such drawable exists the lookup returns 0.
		iv.setImageResource(activity.getResources().getIdentifier("paylogo_" + ((PayItem) items.get(position)).payType, 
				"drawable", activity.getPackageName()));
		tv.setText(((PayItem) items.get(position)).name);
		// The listener keeps the position so that a click maps back to the same PayItem.
		view.setOnClickListener(new PayItemClickListener(this, position)); 
		
		return view;
	}
}
