// Stand-in for the Google Maps SDK (needs Google Play services, which can't run here): builds the
// camera moves the app uses, on a target and zoom level (Web Mercator, 256 dp world at zoom 0).
package com.google.android.gms.maps;

import android.view.View;
import androidx.annotation.NonNull;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private static final double WORLD_SIZE_DP = 256d;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate((current, mapView) ->
                CameraPosition.fromLatLngZoom(current.target, current.zoom + 1f));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate((current, mapView) ->
                CameraPosition.fromLatLngZoom(current.target, current.zoom - 1f));
    }

    public static CameraUpdate newLatLngZoom(@NonNull LatLng latLng, float zoom) {
        return new CameraUpdate((current, mapView) -> CameraPosition.fromLatLngZoom(latLng, zoom));
    }

    /**
     * Centres on the bounds at the largest zoom that fits them in the map view less padding pixels
     * on each side. Before the map view has a size, only the target moves.
     */
    public static CameraUpdate newLatLngBounds(@NonNull LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, mapView) ->
                CameraPosition.fromLatLngZoom(bounds.getCenter(), fitZoom(bounds, padding, mapView, current.zoom)));
    }

    private static float fitZoom(LatLngBounds bounds, int padding, View mapView, float currentZoom) {
        int width = mapView == null ? 0 : mapView.getWidth() - 2 * padding;
        int height = mapView == null ? 0 : mapView.getHeight() - 2 * padding;
        if (width <= 0 || height <= 0) {
            // The real newLatLngBounds(bounds, padding) throws IllegalStateException when applied
            // before the map has a size; this stub instead keeps the current zoom.
            return currentZoom;
        }
        double worldPx = WORLD_SIZE_DP * mapView.getResources().getDisplayMetrics().density;
        // Parts of the whole world the bounds span across and down; a span of 0 allows any zoom.
        double spanX = (bounds.northeast.longitude - bounds.southwest.longitude) / 360d;
        double spanY = mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude);
        double scale = Math.min(width / (worldPx * spanX), height / (worldPx * spanY));
        return (float) (Math.log(scale) / Math.log(2));
    }

    private static double mercatorY(double latitude) {
        double radians = Math.toRadians(latitude);
        return Math.log(Math.tan(Math.PI / 4 + radians / 2)) / (2 * Math.PI);
    }
}
