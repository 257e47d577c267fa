package com.cynerel.highwaysaathi.constants;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public class Constant {

    /**
     * Last code read from an incoming SMS by SMSReceiver; an OTP screen empties it when it starts waiting for its SMS.
     */
    public static String OTP = "";

    /**
     * Geofence centres by request id: the toll plazas of the vehicle login, each under its plaza id.
     */
    public static final HashMap<String, LatLng> BAY_AREA_LANDMARKS = new HashMap<String, LatLng>();

    static {
        BAY_AREA_LANDMARKS.put("101", new LatLng(28.3960, 76.9830)); // Kherki Daula, NH-48, Gurugram
        BAY_AREA_LANDMARKS.put("102", new LatLng(28.3560, 76.9400)); // Manesar, NH-48
        BAY_AREA_LANDMARKS.put("103", new LatLng(27.9990, 76.4340)); // Shahjahanpur, NH-48, Alwar
    }
}
