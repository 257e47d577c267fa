/*
 * One restaurant as Gson reads it. The id, name, url, cuisines and featured image are text, and
 * nested Location and UserRating objects carry the address and the rating.
 */
package com.cynerel.highwaysaathi.Zomato.model.RestaurantPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Restaurant_ {

    /**
     * The id is mapped as a String; Gson also converts a JSON number into this field.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("location")
    @Expose
    private Location location;
    @SerializedName("cuisines")
    @Expose
    private String cuisines;
    @SerializedName("featured_image")
    @Expose
    private String featuredImage;
    /**
     * Nested objects are null when their keys are absent, so getLocation().getAddress() and
     * getUserRating().getAggregateRating() each need a null check on the outer object first.
     */
    @SerializedName("user_rating")
    @Expose
    private UserRating userRating;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public Location getLocation() {
        return location;
    }

    public String getCuisines() {
        return cuisines;
    }

    public String getFeaturedImage() {
        return featuredImage;
    }

    public UserRating getUserRating() {
        return userRating;
    }

}
