// Stand-in for the Google Maps SDK (needs Google Play services, which can't run here): the callback
// that SupportMapFragment.getMapAsync hands its GoogleMap to.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
    void onMapReady(@NonNull GoogleMap googleMap);
}
