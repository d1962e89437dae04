// Stand-in for the Google Maps SDK (needs Google Play services, which can't run here): what a new
// polyline looks like; GoogleMap.addPolyline turns it into a Polyline.
package com.google.android.gms.maps.model;

import android.graphics.Color;
import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {

    /**
     * The SDK's PolylineOptions also has addAll, caps, a pattern, z-index, visibility and
     * clickability, which this stub lacks.
     */
    final List<LatLng> points = new ArrayList<>();
    float width = 10f;
    int color = Color.BLACK;
    boolean geodesic;
    int jointType;

    public PolylineOptions() {
    }

    @NonNull
    public PolylineOptions add(@NonNull LatLng point) {
        points.add(point);
        return this;
    }

    /** In pixels. */
    @NonNull
    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    @NonNull
    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    @NonNull
    public PolylineOptions geodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    @NonNull
    public PolylineOptions jointType(int jointType) {
        this.jointType = jointType;
        return this;
    }
}
