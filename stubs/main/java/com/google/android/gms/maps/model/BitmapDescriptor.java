// Stand-in for the Google Maps SDK (needs Google Play services, which can't run here): a marker
// icon, holding the bitmap it was made from.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Not in the real class: the icon's bitmap, so a test can check it. */
    @NonNull
    public Bitmap getBitmap() {
        return bitmap;
    }
}
