/*
 * Gson binds only the address key of a restaurant's location object and ignores its other keys.
 */
package com.cynerel.highwaysaathi.Zomato.model.RestaurantPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "location" object of a restaurant.
 */
public class Location {

    @SerializedName("address")
    @Expose
    private String address;

    public String getAddress() {
        return address;
    }

}
