// Stand-in for android-maps-utils' ClusterRenderer: shows a ClusterManager's items on the map.
package com.google.maps.android.clustering.view;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterItem;

import java.util.List;

public interface ClusterRenderer<T extends ClusterItem> {
    void onItemsChanged(List<T> items);

    // Takes this renderer's markers off the map.
    void onRemove();

    T getClusterItem(Marker marker);
}
