// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: no tiles are drawn or fetched.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The Baidu map view: a plain area with a label per marker of its itemized overlays, shown on
 * refresh(); a tap on a label goes to its overlay's onTap. It keeps centre and zoom through
 * onSaveInstanceState and onRestoreInstanceState.
 */
public class MapView extends FrameLayout {
    /** Places a child view at a point of the map. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public GeoPoint point;

        public LayoutParams(int width, int height, GeoPoint point, int alignment) {
            super(width, height);
            this.point = point;
        }
    }

    private final MapController controller = new MapController(this);
    private final TextView status;
    private final ArrayList<Overlay> overlays = new ArrayList<Overlay>();
    private final LinearLayout markers;
    private boolean paused;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(225, 225, 200));
        markers = new LinearLayout(context);
        markers.setOrientation(LinearLayout.VERTICAL);
        addView(markers);
        status = new TextView(context);
        status.setTranslationY(500);
        addView(status);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public GeoPoint getMapCenter() {
        return controller.center;
    }

    public float getZoomLevel() {
        return controller.zoom;
    }

    public void setBuiltInZoomControls(boolean on) {
    }

    public boolean isPaused() {
        return paused;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void onSaveInstanceState(Bundle state) {
        state.putInt("map.lat", controller.center.getLatitudeE6());
        state.putInt("map.lng", controller.center.getLongitudeE6());
        state.putFloat("map.zoom", controller.zoom);
    }

    public void onRestoreInstanceState(Bundle state) {
        if (state != null && state.containsKey("map.zoom")) {
            controller.center = new GeoPoint(state.getInt("map.lat"), state.getInt("map.lng"));
            controller.zoom = state.getFloat("map.zoom");
            showStatus();
        }
    }

    /** Shows the centre and zoom. */
    void showStatus() {
        status.setText(String.format(java.util.Locale.ROOT, "%.4f, %.4f zoom %.0f", controller.center.getLatitudeE6() / 1e6,
                controller.center.getLongitudeE6() / 1e6, controller.zoom));
    }

    /** Shows the overlays' markers anew. */
    public void refresh() {
        markers.removeAllViews();
        for (Overlay overlay : overlays) {
            if (overlay instanceof ItemizedOverlay) {
                final ItemizedOverlay<?> itemized = (ItemizedOverlay<?>) overlay;
                for (int i = 0; i < itemized.size(); i++) {
                    final int index = i;
                    TextView label = new TextView(getContext());
                    label.setText(itemized.getItem(i).getTitle());
                    label.setTextColor(Color.RED);
                    label.setPadding(20, 20, 20, 20);
                    label.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            itemized.tap(index);
                        }
                    });
                    markers.addView(label);
                }
            }
        }
    }
}
