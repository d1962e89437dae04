// Stand-in for the Google Maps SDK (needs Google Play services, which can't run here): what a new
// marker looks like; GoogleMap.addMarker turns it into a Marker.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MarkerOptions {

    /**
     * Only these are kept; the SDK's MarkerOptions also carries a snippet, alpha, draggability,
     * z-index and an info window anchor.
     */
    LatLng position;
    String title;
    BitmapDescriptor icon;
    float rotation;
    boolean flat;
    // The icon's bottom centre sits on the position unless anchored elsewhere.
    float anchorU = 0.5f;
    float anchorV = 1f;
    boolean visible = true;

    public MarkerOptions() {
    }

    @NonNull
    public MarkerOptions position(@NonNull LatLng latLng) {
        position = latLng;
        return this;
    }

    @NonNull
    public MarkerOptions title(@Nullable String title) {
        this.title = title;
        return this;
    }

    @NonNull
    public MarkerOptions icon(@Nullable BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** Degrees clockwise. */
    @NonNull
    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    @NonNull
    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    @NonNull
    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    @NonNull
    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }
}
