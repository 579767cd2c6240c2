package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * Menu list adapter. Types 100, 101, 102 and 105 get fixed icons, labels and handlers. Other items
 * get a chosen icon or a loaded image.
 */
public final class MenuAdapter extends BaseAdapter {
    final BaseMenuBar menuBar;
    Activity activity;
    private ArrayList items;
    String title;
    private LayoutInflater inflater;

    public MenuAdapter(BaseMenuBar menuBarArg, Activity argActivity, ArrayList itemsArg, String argTitle) {
        menuBar = menuBarArg;
        activity = argActivity;
        items = itemsArg;
        title = argTitle;
        inflater = (LayoutInflater) argActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    /**
     * A null item returns the incoming view untouched, without binding anything.
     */
    public final View getView(int position, View view, ViewGroup viewGroup) {
        int icon = 0;
        ActionItem item = (ActionItem) items.get(position);
        ImageView iconView;
        if (item != null) {
            MenuHolder holder;
            // Only views tagged with a MenuHolder are reused. Anything else is inflated fresh and
            // tagged, so the holder lookup below never fails.
            if (view != null && view.getTag() != null && view.getTag() instanceof MenuHolder) {
                holder = (MenuHolder) view.getTag();
            } else {
                holder = new MenuHolder(MenuAdapter.this);
                view = inflater.inflate(2130903111, null);
                holder.icon = (ImageView) view.findViewById(R.id.menu_icon);
                holder.label = (TextView) view.findViewById(R.id.menu_text);
                view.setTag(holder);
            }
            // Every branch sets a click listener, because a recycled row still carries the
            // listener of the item it showed before.
            switch (item.actionId) {
                case 100:
                    iconView = holder.icon;
                    iconView.setBackgroundResource(2130837617);
                    holder.label.setText(menuBar.getResources().getString(2131165266));
                    view.setOnClickListener(new MenuHomeClickListener(MenuAdapter.this));
                    break;
                case 101:
                    iconView = holder.icon;
                    iconView.setBackgroundResource(2130837619);
                    holder.label.setText(menuBar.getResources().getString(2131165242));
                    view.setOnClickListener(new MenuClickListener2(MenuAdapter.this));
                    break;
                case 102:
                    iconView = holder.icon;
                    iconView.setBackgroundResource(2130837622);
                    holder.label.setText(menuBar.getResources().getString(2131165241));

                    view.setOnClickListener(new MenuRefreshClickListener(MenuAdapter.this));
                    break;
                case 105:
                    iconView = holder.icon;
                    iconView.setBackgroundResource(2130837625);
                    holder.label.setText(menuBar.getResources().getString(2131165342));
                    view.setOnClickListener(new MenuClickListener3(MenuAdapter.this));
                    break;
                default:
                    // Pick a built-in icon from the item's code, category and label text
                    icon = 0;
                    // Checks run in order and the first match wins. Codes 401 and 800 win
                    // regardless of text. The text tests look for localized strings within the
                    // item's text.
                    try {
                        Activity act = activity;
                        int category = item.category;

                        int code = item.actionId;

                        String stext = item.text;

                        // If the text is null, a text test throws and the catch below leaves icon
                        // at 0, so the image URL path is used.
                        if (code == 401) {
                            icon = 2130837612;
                        } else if ((category == 5) && (code == 1) && (stext.indexOf(act.getString(2131165239)) != -1)) {

                            icon = 2130837601;
                        } else if (code == 500 && (stext.indexOf(act.getString(2131165324)) != -1)) {

                            icon = 2130837630;

                        } else if (code == 500 && (stext.indexOf(act.getString(2131165240)) != -1)) {

                            icon = 2130837615;

                        } else if (code == 800) {
                            icon = 2130837613;
                        } else if (code == 500 && (stext.indexOf(act.getString(2131165325)) != -1)) {

                            icon = 2130837624;

                        } else if (code == 500 && (stext.indexOf(act.getString(2131165227)) != -1)) {

                            icon = 2130837623;

                        } else if (code == 500 && (stext.indexOf(act.getString(2131165230)) != -1)) {

                            icon = 2130837616;

                        } else if ((stext.indexOf(act.getString(2131165231)) == -1) && (stext.indexOf(act.getString(2131165232)) == -1)) {
                            if (stext.indexOf(act.getString(2131165233)) != -1) {

                                icon = 2130837620;

                            } else if (stext.indexOf(act.getString(2131165234)) != -1) {
                                icon = 2130837632;
                            } else if (stext.indexOf(act.getString(2131165235)) != -1) {
                                icon = 2130837631;
                            } else if (code == 500) {
                                icon = 2130837634;
                            }
                        } else {

                            icon = 2130837610;

                        }
                    } catch (Exception e) {
                    }
                    // A built-in icon wins. Otherwise a non-empty image URL is loaded, with 128
                    // and 128 passed to the loader. Icon 0 clears a recycled row's old icon.
                    holder.icon.setBackgroundResource(icon);
                    if (icon == 0 && !item.imageUrl.equals("")) {
                        // The rewrite is stored on the item, e.g. icon_32x32.png becomes
                        // icon_64x64.png, so a later call finds nothing left to replace.
                        item.imageUrl = item.imageUrl.replace("32x32", "64x64");
                        BaseMenuBar.getImageLoader(menuBar).loadImage(activity, item.imageUrl, holder.icon, null, 128, 128, null, 0);
                    }

                    // Empty or null text empties the label, which a recycled row may still fill.
                    if (item.text != null && !item.text.equals("")) {
                        holder.label.setText(item.text);
                    } else {
                        holder.label.setText("");
                    }
                    view.setOnClickListener(new MenuItemClickListener(MenuAdapter.this, item));
                    return view;
            }
        }
        return view;
    }
}
