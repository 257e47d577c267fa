/*
 * Gson maps the locations reply into this class. The suggestion list and the three status fields
 * are read through getters only.
 */
package com.cynerel.highwaysaathi.Zomato.model.LocationPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Maps the locations reply: the suggestions for the query, with status, has_more and has_total.
 */
public class Location {

    /**
     * This is null when the key is absent, while an empty JSON array gives an empty list.
     */
    @SerializedName("location_suggestions")
    @Expose
    private List<LocationSuggestion> locationSuggestions = null;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * has_more and has_total are parsed as Integer, so a missing key gives null, not zero, and
     * unboxing it would throw.
     */
    @SerializedName("has_more")
    @Expose
    private Integer hasMore;
    @SerializedName("has_total")
    @Expose
    private Integer hasTotal;

    public List<LocationSuggestion> getLocationSuggestions() {
        return locationSuggestions;
    }

    public String getStatus() {
        return status;
    }

    public Integer getHasMore() {
        return hasMore;
    }

    public Integer getHasTotal() {
        return hasTotal;
    }

}
