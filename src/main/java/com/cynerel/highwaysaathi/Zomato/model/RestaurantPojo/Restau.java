/*
 * Top-level search reply read by Gson through its annotated list field.
 */
package com.cynerel.highwaysaathi.Zomato.model.RestaurantPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Maps the search reply {"restaurants": [{"restaurant": {...}}, ...]}.
 */
public class Restau {

    /**
     * This is null when the "restaurants" key is missing, so check it before iterating.
     */
    @SerializedName("restaurants")
    @Expose
    private List<Restaurant> restaurants = null;

    public List<Restaurant> getRestaurants() {
        return restaurants;
    }

}
