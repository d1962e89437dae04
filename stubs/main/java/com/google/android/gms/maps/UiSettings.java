// Stand-in for the Google Maps SDK (needs Google Play services, which can't run here): keeps the
// one map UI setting the app changes.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    /**
     * Only stored here; the SDK's setting also shows or hides the button on the live map.
     */
    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
