// Stand-in for the Google Maps SDK (needs Google Play services, which can't run here): a polyline
// on a GoogleMap, holding what its options gave it.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {

    /**
     * Fixed at creation; the SDK's Polyline also has setters such as setPoints, setColor and
     * setWidth.
     */
    private final List<LatLng> points;
    private final float width;
    private final int color;
    private final boolean geodesic;
    private final int jointType;

    public Polyline(@NonNull PolylineOptions options) {
        points = Collections.unmodifiableList(new ArrayList<>(options.points));
        width = options.width;
        color = options.color;
        geodesic = options.geodesic;
        jointType = options.jointType;
    }

    @NonNull
    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public boolean isGeodesic() {
        return geodesic;
    }

    public int getJointType() {
        return jointType;
    }
}
