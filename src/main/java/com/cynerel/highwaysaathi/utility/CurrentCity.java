package com.cynerel.highwaysaathi.utility;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class CurrentCity {

    /**
     * The address at the given point, or null when the geocoder cannot be reached.
     */
    public static List<Address> getCity(double latitude, double longitude, Context context) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            return geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
