// Stand-in for Google Maps' Marker: a marker on a GoogleMap, made from its MarkerOptions.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> mapMarkers;

    // mapMarkers is the list of the map's markers; remove() takes this one out of it.
    public Marker(MarkerOptions options, List<Marker> mapMarkers) {
        this.options = options;
        this.mapMarkers = mapMarkers;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void remove() {
        mapMarkers.remove(this);
    }
}
