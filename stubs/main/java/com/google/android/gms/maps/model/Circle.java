// Stand-in for the Google Maps SDK (needs Google Play services, which can't run here): a circle on
// a GoogleMap, holding what its options gave it.
package com.google.android.gms.maps.model;

public final class Circle {

    /**
     * Fixed at creation; the SDK's Circle also has setters for these.
     */
    private final LatLng center;
    private final double radius;
    private final int strokeColor;
    private final int fillColor;

    public Circle(CircleOptions options) {
        center = options.center;
        radius = options.radius;
        strokeColor = options.strokeColor;
        fillColor = options.fillColor;
    }

    public LatLng getCenter() {
        return center;
    }

    /** In metres. */
    public double getRadius() {
        return radius;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }
}
