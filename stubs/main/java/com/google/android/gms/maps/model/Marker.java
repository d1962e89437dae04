// Stand-in for the Google Maps SDK (needs Google Play services, which can't run here): a marker on
// a GoogleMap, holding the options it was added with, its visibility and its tag.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.Collection;

public final class Marker {

    /**
     * Position, title, icon, rotation, flatness and anchor stay as added; the SDK's Marker has
     * setters for each, while this stub has setters only for visibility and tag.
     */
    private final MarkerOptions options;
    private final Collection<Marker> shownOn;
    private boolean visible;
    private Object tag;

    /** shownOn is the map's marker list, which remove() takes this marker out of. */
    public Marker(@NonNull MarkerOptions options, @NonNull Collection<Marker> shownOn) {
        this.options = options;
        this.shownOn = shownOn;
        this.visible = options.visible;
    }

    public LatLng getPosition() {
        return options.position;
    }

    @Nullable
    public String getTitle() {
        return options.title;
    }

    /** Not in the real class: the icon the marker was added with. */
    @Nullable
    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public float getRotation() {
        return options.rotation;
    }

    public boolean isFlat() {
        return options.flat;
    }

    /** Not in the real class: the anchor's horizontal share of the icon. */
    public float getAnchorU() {
        return options.anchorU;
    }

    /** Not in the real class: the anchor's vertical share of the icon. */
    public float getAnchorV() {
        return options.anchorV;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    public void setTag(@Nullable Object tag) {
        this.tag = tag;
    }

    public void remove() {
        shownOn.remove(this);
    }
}
