package com.cynerel.highwaysaathi.constants;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public class Constant {

    /**
     * Last code read from an incoming SMS by SMSReceiver; an OTP screen empties it when it starts waiting for its SMS.
     */
    public static String OTP = "";

    /**
     * Geofence centres by request id. No landmark is shipped with the app, so the map starts empty.
     */
    public static final HashMap<String, LatLng> BAY_AREA_LANDMARKS = new HashMap<String, LatLng>();
}
