/*
 * Feeds the options screen's list from OptionItem entries. Each row view is inflated once and its
 * label and icon views are cached in an OptionViewHolder tag, then refilled on later binds. The
 * icon is picked by position and the click handler by the item's type. The activity field is
 * package-visible so the listeners created here can reach the screen through the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.OptionListActivity;
import iskuld.com.client993540.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
   /**
    * Raw list whose elements getView casts to OptionItem.
    */
   ArrayList items;
   private LayoutInflater inflater;
   final OptionListActivity activity;

   public OptionListAdapter(final OptionListActivity activity, Context context, ArrayList arrayList) {
      // The empty list is replaced two lines later, so items ends up holding the caller's own list
      // object.
      this.items = new ArrayList();
      this.activity = activity;
      this.items = arrayList;
      this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   }

   public final int getCount() {
      return this.items.size();
   }

   public final Object getItem(int i) {
      return this.items.get(i);
   }

   /**
    * The item's type serves as its id, so two items of the same type share an id.
    */
   public final long getItemId(int i) {
      return ((OptionItem) this.items.get(i)).type;
   }

   public final View getView(int i, View view, ViewGroup viewGroup) {
      OptionItem optionItem = (OptionItem) this.items.get(i);
      if (optionItem != null) {
         OptionViewHolder vh;
         // A recycled view without a tag is treated like no view, so the holder is in place before
         // use.
         if (view == null || view.getTag() == null) {
            vh = new OptionViewHolder(this);
            view = inflater.inflate(R.layout.option_row, null);
            vh.label = (TextView)view.findViewById(R.id.option_label);
            vh.icon = (ImageView)view.findViewById(R.id.option_icon);
            view.setTag(vh);
         } else {
            vh = (OptionViewHolder)view.getTag();
         }

         vh.label.setText(optionItem.label);
         if (activity.fromUserInfo) {
            // opened from the user info screen: every entry after the first uses the next icon
            switch(i) {
               case 0:
                  vh.icon.setImageResource(AppUtils.getDrawableId(this.activity, "icon_menu" + i));
                  break;
               case 1:
               case 2:
               case 3:
               case 4:
               case 5:
                  // For example, position 2 loads icon_menu3. Positions past 5 match no case and
                  // leave the icon as it was.
                  vh.icon.setImageResource(AppUtils.getDrawableId(this.activity, "icon_menu" + (i + 1)));
                  break;
            }
         } else {
            // Otherwise the name is icon_menu plus the position, so position 2 loads icon_menu2.
            vh.icon.setImageResource(AppUtils.getDrawableId(this.activity, "icon_menu" + i));
         }

         // Types 1 to 7 each get a fresh listener on every bind. Any other type gets no click
         // listener here, so a recycled view keeps the one it had.
         switch (optionItem.type) {
            case 1:
               view.setOnClickListener(new OptionClickListener1(this));
               break;
            case 2:
               view.setOnClickListener(new LocalSettingsClickListener(this));
               break;
            case 3:
               view.setOnClickListener(new UpdateClickListener(this));
               break;
            case 4:
               view.setOnClickListener(new OptionClickListener4(this));
               break;
            case 5:
               view.setOnClickListener(new OptionClickListener5(this));
               break;
            case 6:
               view.setOnClickListener(new OptionClickListener6(this));
               break;
            case 7:
               view.setOnClickListener(new OptionClickListener7(this));
               break;
         }

         // Every bound row also gets a touch listener that knows its position.
         view.setOnTouchListener(new OptionTouchListener(this, i));
         // The list background is set again on each row bind.
         activity.listView.setBackgroundResource(R.drawable.popup_left);
      }
      return view;
   }
}
