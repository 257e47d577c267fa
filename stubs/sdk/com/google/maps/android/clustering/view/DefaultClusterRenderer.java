// Stand-in for android-maps-utils' DefaultClusterRenderer: one marker per item, built in onBeforeClusterItemRendered.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private final GoogleMap map;
    private final Map<T, Marker> markers = new HashMap<>();

    /**
     * Context and manager are ignored; the library takes screen density and marker collections
     * from them.
     */
    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    // Items that are gone lose their marker; items without a marker on the map get one.
    @Override
    public void onItemsChanged(List<T> items) {
        // Markers change at once within this call; the library's renderer queues changes and may
        // animate them.
        List<Marker> onMap = map.getMarkers();
        for (T item : new ArrayList<>(markers.keySet())) {
            if (!items.contains(item)) {
                markers.remove(item).remove();
            }
        }
        for (T item : items) {
            Marker marker = markers.get(item);
            if (marker == null || !onMap.contains(marker)) {
                MarkerOptions options = new MarkerOptions().position(item.getPosition());
                onBeforeClusterItemRendered(item, options);
                markers.put(item, map.addMarker(options));
            }
        }
    }

    @Override
    public void onRemove() {
        for (Marker marker : markers.values()) {
            marker.remove();
        }
        markers.clear();
    }

    @Override
    public T getClusterItem(Marker marker) {
        for (Map.Entry<T, Marker> entry : markers.entrySet()) {
            if (entry.getValue() == marker) {
                return entry.getKey();
            }
        }
        return null;
    }
}
