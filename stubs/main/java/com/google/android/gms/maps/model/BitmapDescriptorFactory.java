// Stand-in for the Google Maps SDK (needs Google Play services, which can't run here): makes
// marker icons from bitmaps.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    @NonNull
    public static BitmapDescriptor fromBitmap(@NonNull Bitmap image) {
        // Needs no MapsInitializer here, unlike the SDK's factory, which throws until maps are
        // initialised.
        return new BitmapDescriptor(image);
    }
}
