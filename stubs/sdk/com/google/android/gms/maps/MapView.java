// Stand-in for Google Play services Maps (com.google.android.gms.maps), which no registry serves: no tiles are drawn or fetched.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The view that shows a GoogleMap: a plain area with a pin per marker and the open info window.
 * A touch goes to the touch listener, then, released, to the map's click listener.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final FrameLayout pins;
    private final TextView status;
    private View infoWindow;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(200, 225, 200));
        setContentDescription("Map");
        pins = new FrameLayout(context);
        addView(pins);
        status = new TextView(context);
        status.setTranslationY(320);
        addView(status);
    }

    public GoogleMap getMap() {
        return map;
    }

    public View getInfoWindow() {
        return infoWindow;
    }

    /** Shows where the camera is and whether the my-location layer is on. */
    void showStatus() {
        status.setText(String.format(java.util.Locale.ROOT, "%.4f, %.4f zoom %.0f%s", map.getCameraTarget().latitude,
                map.getCameraTarget().longitude, map.getCameraZoom(), map.isMyLocationEnabled() ? ", my location on" : ""));
    }

    void addPin(View pin) {
        pin.setBackgroundColor(Color.RED);
        pin.setTranslationX(30 + pins.getChildCount() % 6 * 55);
        pin.setTranslationY(40 + pins.getChildCount() / 6 * 90);
        pins.addView(pin, new FrameLayout.LayoutParams(40, 60));
    }

    void showInfoWindow(View window) {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoWindow = window;
        if (window != null) {
            if (window.getParent() != null) {
                ((FrameLayout) window.getParent()).removeView(window);
            }
            addView(window, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            window.setTranslationY(240);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.click();
        }
        return true;
    }

    /** A tap on the map is a touch down and up in its middle. */
    @Override
    public boolean performClick() {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            dispatchTouchEvent(MotionEvent.obtain(0, 0, action, getWidth() / 2f, getHeight() / 2f, 0));
        }
        return true;
    }
}
