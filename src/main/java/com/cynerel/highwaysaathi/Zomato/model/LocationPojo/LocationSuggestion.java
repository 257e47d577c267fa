/*
 * One entry of location_suggestions: an entity type and id, a title, coordinates, and city and
 * country ids and names. @SerializedName binds each field to its snake_case JSON key.
 */
package com.cynerel.highwaysaathi.Zomato.model.LocationPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationSuggestion {

    @SerializedName("entity_type")
    @Expose
    private String entityType;
    /**
     * Every numeric field is boxed, so an absent key reads as null, and auto-unboxing it into int
     * or double throws NullPointerException.
     */
    @SerializedName("entity_id")
    @Expose
    private Integer entityId;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * latitude and longitude are separate Doubles and either can be null on its own, so check both
     * before using them as a pair.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("city_id")
    @Expose
    private Integer cityId;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("country_id")
    @Expose
    private Integer countryId;
    @SerializedName("country_name")
    @Expose
    private String countryName;

    public String getEntityType() {
        return entityType;
    }

    public Integer getEntityId() {
        return entityId;
    }

    public String getTitle() {
        return title;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

}
