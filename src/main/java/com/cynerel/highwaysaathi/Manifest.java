/*
 * Holds permission-name string constants: two prefixed with this app's package and two naming
 * Android platform permissions.
 */
package com.cynerel.highwaysaathi;

public  final class Manifest {
    public  static final class permission {
        public static final String C2D_MESSAGE="com.cynerel.highwaysaathi.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE="com.cynerel.highwaysaathi.permission.MAPS_RECEIVE";
        public static final String CLEAR_APP_CACHE="android.permission.CLEAR_APP_CACHE";
        public static final String LOCATION_HARDWARE="android.permission.LOCATION_HARDWARE";
        
    }
}
