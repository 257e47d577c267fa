/*
 * Customises how the map's cluster manager draws a single responder marker, leaving clustered
 * groups to the default renderer.
 */
package com.cynerel.highwaysaathi.utility;

import android.content.Context;

import com.cynerel.highwaysaathi.model.MyItem;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * Draws each responder with the icon of its type, its name as title and its number as snippet.
 */
public class SosCustomRender extends DefaultClusterRenderer<MyItem> {

    public SosCustomRender(Context context, GoogleMap map, ClusterManager<MyItem> clusterManager) {
        super(context, map, clusterManager);
    }

    /**
     * Called before each unclustered item's marker is added, so the options set here are the ones
     * that marker gets.
     */
    @Override
    protected void onBeforeClusterItemRendered(MyItem item, MarkerOptions markerOptions) {
        // getIcon must return a drawable resource id, since fromResource loads the bitmap from it.
        markerOptions.icon(BitmapDescriptorFactory.fromResource(item.getIcon()))
                .title(item.getUsername())
                .snippet(item.getMobileno());
    }
}
