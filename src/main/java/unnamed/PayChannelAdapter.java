/*
 * Lists the pay activity's payment channels as rows, each with a logo and name, and attaches a
 * PayClickListener holding the row position. The logo is looked up by name among the app's
 * drawables, based on the channel type. PayClickListener reads this adapter's activity, context
 * and channel list fields at click time.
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
import iskuld.com.client993540.WeShopPayActivity;

import java.util.ArrayList;

public final class PayChannelAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    ArrayList payChannels;
    final WeShopPayActivity activity;

    public PayChannelAdapter(WeShopPayActivity weShopPayActivity, Context context) {
        super();
        this.activity = weShopPayActivity;
        // Holds the same list object as the activity, so the rows show exactly the channels the
        // activity holds.
        this.payChannels = this.activity.payChannels;
        this.context = context;
        this.inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
    }

    public final int getCount() {
        return this.payChannels.size();
    }

    public final Object getItem(int n) {
        return this.payChannels.get(n);
    }

    /**
     * Positions double as ids.
     */
    public final long getItemId(int n) {
        return n;
    }

    public final View getView(int n, View group, ViewGroup viewGroup) {
        // A new row is inflated on every call rather than reusing the passed view.
        View view = this.inflater.inflate(R.layout.pay_row, null);
        ImageView im = (ImageView)view.findViewById(R.id.pay_logo);
        TextView pn = (TextView)view.findViewById(R.id.pay_name);

        // pay types 3 and 4 reuse the logos of types 1 and 2
        if (((PayChannel) payChannels.get(n)).payType == 3) {
         im.setImageResource(activity.getResources().getIdentifier("paylogo_1", "drawable", activity.getPackageName()));
        }
        else if (((PayChannel) payChannels.get(n)).payType == 4) {
         im.setImageResource(activity.getResources().getIdentifier("paylogo_2", "drawable", activity.getPackageName()));
        }
        else if (((PayChannel) payChannels.get(n)).payType == 5) {
         im.setImageResource(activity.getResources().getIdentifier("paylogo_5", "drawable", activity.getPackageName()));
        }
        else {
         // Any other type maps straight to its own name, so type 1 gives paylogo_1 and type 7
         // gives paylogo_7. Type 5 reaches the same name through its own branch. getIdentifier
         // returns 0 when no drawable has that name.
         im.setImageResource(activity.getResources().getIdentifier("paylogo_" + ((PayChannel) payChannels.get(n)).payType, "drawable", activity.getPackageName()));
        }
        pn.setText(((PayChannel) payChannels.get(n)).payName);

        // The listener keeps only the position and looks the channel up again when tapped.
        view.setOnClickListener(new PayClickListener(this, n));
        return view;
    }
}
