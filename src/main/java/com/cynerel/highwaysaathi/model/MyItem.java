/*
 * Immutable map marker for the clustering library: getPosition lets the clusterer place it, and
 * the icon resource id, mobile number and user name are carried along for callers to read.
 */
package com.cynerel.highwaysaathi.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class MyItem implements ClusterItem {

    private final LatLng mPosition;
    private final int icon;
    private final String mobileno;
    private final String username;

    public MyItem(LatLng position, int icon, String mobileno, String username) {
        this.mPosition = position;
        this.icon = icon;
        this.mobileno = mobileno;
        this.username = username;
    }

    /**
     * Required by ClusterItem; the clusterer groups items by this position, which is fixed at
     * construction.
     */
    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    public int getIcon() {
        return icon;
    }

    public String getMobileno() {
        return mobileno;
    }

    public String getUsername() {
        return username;
    }

}
