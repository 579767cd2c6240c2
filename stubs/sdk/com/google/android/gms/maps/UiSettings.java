// Stand-in for Google Play services Maps (com.google.android.gms.maps), which no registry serves: no tiles are drawn or fetched.
package com.google.android.gms.maps;

/** The map's controls that can be switched on and off. */
public final class UiSettings {
    private boolean compass;

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }
}
