// Stand-in for the Google Maps SDK (needs Google Play services, which can't run here): what a new
// circle looks like; GoogleMap.addCircle turns it into a Circle.
package com.google.android.gms.maps.model;

import android.graphics.Color;
import androidx.annotation.NonNull;

public final class CircleOptions {

    /**
     * The SDK's CircleOptions also carries stroke width, z-index, visibility and clickability,
     * which this stub drops.
     */
    LatLng center;
    double radius;
    int strokeColor = Color.BLACK;
    int fillColor = Color.TRANSPARENT;

    public CircleOptions() {
    }

    @NonNull
    public CircleOptions center(@NonNull LatLng center) {
        this.center = center;
        return this;
    }

    /** In metres. */
    @NonNull
    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    @NonNull
    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    @NonNull
    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }
}
