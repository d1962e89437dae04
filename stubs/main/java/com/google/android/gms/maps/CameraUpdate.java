// Stand-in for the Google Maps SDK (needs Google Play services, which can't run here): a camera
// move made by CameraUpdateFactory and applied by GoogleMap.moveCamera.
package com.google.android.gms.maps;

import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Move {
        /** mapView is null while the map has no view. */
        CameraPosition apply(CameraPosition current, View mapView);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
