// Stand-in for the Google Maps SDK (needs Google Play services, which can't run here): draws
// nothing, but keeps what it is given (markers, polylines, circles, map type, camera, the marker
// click listener, location settings) so the app's calls take effect and can be read back.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The real map must be used on the main thread and throws IllegalStateException otherwise; no
 * method of this stub checks the thread.
 */
public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    /** Zoom range the camera is held to, about that of the real map. */
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final SupportMapFragment fragment;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(0, 0), MIN_ZOOM);
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public Marker addMarker(@NonNull MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(@NonNull PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public Circle addCircle(@NonNull CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    /** Removes every marker, polyline and circle. */
    public void clear() {
        markers.clear();
        polylines.clear();
        circles.clear();
    }

    public void moveCamera(@NonNull CameraUpdate update) {
        CameraPosition moved = update.move.apply(cameraPosition, fragment.getView());
        // The real map's zoom limits depend on the map type and the place; here every type is held
        // to the same fixed 2 to 21.
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, moved.zoom));
        cameraPosition = CameraPosition.fromLatLngZoom(moved.target, zoom);
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // The real setMyLocationEnabled(true) throws SecurityException without a location
        // permission; this stub only stores the flag.
        myLocationEnabled = enabled;
    }

    @NonNull
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(@Nullable OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** Not in the real map: the listener last set, so a test can click a marker. */
    @Nullable
    public OnMarkerClickListener getOnMarkerClickListener() {
        return onMarkerClickListener;
    }

    /** Not in the real map: the markers shown, in the order they were added. */
    @NonNull
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** Not in the real map: the polylines shown. */
    @NonNull
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    /** Not in the real map: the circles shown. */
    @NonNull
    public List<Circle> getCircles() {
        return Collections.unmodifiableList(circles);
    }

    public interface OnMarkerClickListener {
        /** Returns true when the click is consumed. */
        boolean onMarkerClick(@NonNull Marker marker);
    }
}
