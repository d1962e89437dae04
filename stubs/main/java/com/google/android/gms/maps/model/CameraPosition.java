// Stand-in for the Google Maps SDK (needs Google Play services, which can't run here): where the
// map's camera points (target) and how close (zoom).
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;

public final class CameraPosition {

    public final LatLng target;
    /**
     * Keeps no tilt or bearing, unlike the SDK's CameraPosition, whose fromLatLngZoom sets both to
     * zero.
     */
    public final float zoom;

    private CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @NonNull
    public static CameraPosition fromLatLngZoom(@NonNull LatLng target, float zoom) {
        return new CameraPosition(target, zoom);
    }

    @NonNull
    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
