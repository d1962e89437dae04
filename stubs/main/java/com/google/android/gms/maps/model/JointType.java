// Stand-in for the Google Maps SDK (needs Google Play services, which can't run here): how polyline
// segments are joined.
package com.google.android.gms.maps.model;

public final class JointType {

    /**
     * The SDK also defines DEFAULT as 0 and BEVEL as 1.
     */
    public static final int ROUND = 2;

    private JointType() {
    }
}
