/*
 * Adapter for the menu bar's list. Each ActionItem row gets an icon, a label and a click listener.
 * Ids 100, 101, 102 and 105 map to fixed home, options, refresh and download entries. Every other
 * id is matched against keyword strings from resources to pick a built-in icon, and falls back to
 * the item's remote image. Rows are recycled through a MenuHolder tag, and a null item returns the
 * passed-in view unchanged.
 */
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

public final class MenuAdapter extends BaseAdapter {
    /**
     * Supplies the fixed labels through its resources and remote icons through its image loader;
     * the fixed click listeners also read it.
     */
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

    public final View getView(int position, View view, ViewGroup viewGroup) {
        int icon = 0;
        ActionItem item = (ActionItem) items.get(position);
        ImageView iconView;
        if (item != null) {
            MenuHolder holder;
            // Reuse requires a MenuHolder tag; anything else gets a newly inflated row that is
            // tagged for later reuse.
            if (view != null && view.getTag() != null && view.getTag() instanceof MenuHolder) {
                holder = (MenuHolder) view.getTag();
            } else {
                holder = new MenuHolder(MenuAdapter.this);
                view = inflater.inflate(R.layout.menu_row, null);
                holder.icon = (ImageView) view.findViewById(R.id.menu_icon);
                holder.label = (TextView) view.findViewById(R.id.menu_text);
                view.setTag(holder);
            }
            // The four fixed cases set a drawable, a label and a listener, then break out to the
            // return at the bottom. The default case returns on its own.
            switch (item.actionId) {
                case 100:
                    iconView = holder.icon;
                    iconView.setBackgroundResource(R.drawable.menu_home);
                    holder.label.setText(menuBar.getResources().getString(R.string.menu_home_label));
                    // The fixed listeners receive only the adapter and reach the menu bar and
                    // activity through it.
                    view.setOnClickListener(new MenuHomeClickListener(MenuAdapter.this));
                    break;
                case 101:
                    iconView = holder.icon;
                    iconView.setBackgroundResource(R.drawable.options_icon);
                    holder.label.setText(menuBar.getResources().getString(R.string.options));
                    view.setOnClickListener(new MenuClickListener2(MenuAdapter.this));
                    break;
                case 102:
                    iconView = holder.icon;
                    iconView.setBackgroundResource(R.drawable.menu_refresh);
                    holder.label.setText(menuBar.getResources().getString(R.string.menu_refresh_label));

                    view.setOnClickListener(new MenuRefreshClickListener(MenuAdapter.this));
                    break;
                case 105:
                    iconView = holder.icon;
                    iconView.setBackgroundResource(R.drawable.menu_download);
                    holder.label.setText(menuBar.getResources().getString(R.string.menu_download_label));
                    view.setOnClickListener(new MenuClickListener3(MenuAdapter.this));
                    break;
                default:
                    // Pick a built-in icon from the item's code, category and label text
                    icon = 0;
                    // When text is null, indexOf throws and the empty catch leaves icon at 0, so
                    // such items go to the image URL path. Codes 401 and 800 are matched without
                    // reading the text, because the earlier conditions short-circuit first.
                    try {
                        Activity act = activity;
                        int category = item.category;

                        int code = item.actionId;

                        String stext = item.text;

                        // The checks run in order and the first match wins. Category 5 with code 1
                        // needs the category keyword, and code 500 tries the cart, order,
                        // favorite, search and share keywords in that order. Example: code 500
                        // text containing both the cart and the order keyword gets the cart icon.
                        if (code == 401) {
                            icon = R.drawable.menu_icon_401;
                        } else if ((category == 5) && (code == 1) && (stext.indexOf(act.getString(R.string.kw_category)) != -1)) {

                            icon = R.drawable.menu_icon_category;
                        } else if (code == 500 && (stext.indexOf(act.getString(R.string.kw_cart)) != -1)) {

                            icon = R.drawable.menu_icon_cart;

                        } else if (code == 500 && (stext.indexOf(act.getString(R.string.kw_order)) != -1)) {

                            icon = R.drawable.menu_icon_order;

                        } else if (code == 800) {
                            icon = R.drawable.menu_icon_800;
                        } else if (code == 500 && (stext.indexOf(act.getString(R.string.kw_favorite)) != -1)) {

                            icon = R.drawable.menu_icon_favorite;

                        } else if (code == 500 && (stext.indexOf(act.getString(R.string.kw_search)) != -1)) {

                            icon = R.drawable.menu_icon_search;

                        } else if (code == 500 && (stext.indexOf(act.getString(R.string.kw_share)) != -1)) {

                            icon = R.drawable.menu_icon_share;

                        } else if ((stext.indexOf(act.getString(R.string.kw_comment)) == -1) && (stext.indexOf(act.getString(R.string.kw_review)) == -1)) {
                            // Reached only when the text contains neither the comment nor the
                            // review keyword; otherwise the comment icon is chosen whatever the
                            // code. Here the phone, map and message keywords apply to any code,
                            // plain code 500 gets its generic icon, and no match leaves 0.
                            if (stext.indexOf(act.getString(R.string.kw_phone)) != -1) {

                                icon = R.drawable.menu_icon_phone;

                            } else if (stext.indexOf(act.getString(R.string.kw_map)) != -1) {
                                icon = R.drawable.menu_icon_map;
                            } else if (stext.indexOf(act.getString(R.string.kw_message)) != -1) {
                                icon = R.drawable.menu_icon_message;
                            } else if (code == 500) {
                                icon = R.drawable.menu_icon_500;
                            }
                        } else {

                            icon = R.drawable.menu_icon_comment;

                        }
                    } catch (Exception e) {
                    }
                    // A built-in icon wins. Otherwise a non-empty image URL is loaded, with 128
                    // and 128 passed to the loader. Icon 0 clears a recycled row's old icon.
                    holder.icon.setBackgroundResource(icon);
                    if (icon == 0 && !item.imageUrl.equals("")) {
                        // Rewrites the shared item in place; repeat binds leave it unchanged,
                        // since no 32x32 token remains.
                        item.imageUrl = item.imageUrl.replace("32x32", "64x64");
                        BaseMenuBar.getImageLoader(menuBar).loadImage(activity, item.imageUrl, holder.icon, null, 128, 128, null, 0);
                    }

                    // Empty or null text empties the label, which a recycled row may still fill.
                    if (item.text != null && !item.text.equals("")) {
                        holder.label.setText(item.text);
                    } else {
                        holder.label.setText("");
                    }
                    // Unlike the fixed cases, this listener receives the item itself.
                    view.setOnClickListener(new MenuItemClickListener(MenuAdapter.this, item));
                    return view;
            }
        }
        // Fixed cases end here; for a null item this returns whatever view was passed in.
        return view;
    }
}
