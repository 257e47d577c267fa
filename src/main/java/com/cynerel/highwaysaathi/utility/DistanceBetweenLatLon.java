/*
 * Formats the spherical distance between two LatLng points as a whole-number string: in km when
 * above 1000 metres, otherwise in metres.
 */
package com.cynerel.highwaysaathi.utility;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

public class DistanceBetweenLatLon {

    public static String calculateDistance(LatLng source, LatLng destination){

        String totalDistance;
        double distance = SphericalUtil.computeDistanceBetween(source, destination);
        // Values are truncated, not rounded. For example, 1500.7 m gives "1 km", while exactly
        // 1000 m fails the strict test and gives "1000 m".
        if(distance > 1000) {
            distance = distance / 1000;
            int dis = (int)distance;
            totalDistance = dis+" km";
        }else {
            int dis = (int)distance;
            totalDistance = dis+" m";
        }

        return totalDistance;
    }
}
