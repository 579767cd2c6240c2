// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: no tiles are drawn or fetched.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/** A layer of markers; the map calls onTap with the index of a tapped marker. */
public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
    private final ArrayList<Item> items = new ArrayList<Item>();

    public ItemizedOverlay(Drawable marker, MapView mapView) {
    }

    public void addItem(Item item) {
        items.add(item);
    }

    public ArrayList<Item> getAllItem() {
        return items;
    }

    public Item getItem(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    protected boolean onTap(int index) {
        return false;
    }

    boolean tap(int index) {
        return onTap(index);
    }
}
