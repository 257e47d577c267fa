// Stand-in for android-maps-utils' Cluster (the app names the type only; this stand-in draws one marker per item, never a cluster).
package com.google.maps.android.clustering;

public interface Cluster<T extends ClusterItem> {
}
