package com.cynerel.highwaysaathi.utility;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * Map item for an event or a nearby place: position, icon resource, title and snippet for its
 * marker.
 */
public class ClusterMarkerLocation implements ClusterItem {

    private final LatLng position;
    private final int icon;
    private String title;
    private String snippet;

    public ClusterMarkerLocation(LatLng position, int icon) {
        this.position = position;
        this.icon = icon;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }
}
