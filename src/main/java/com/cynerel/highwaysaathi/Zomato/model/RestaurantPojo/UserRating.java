package com.cynerel.highwaysaathi.Zomato.model.RestaurantPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "user_rating" object of a restaurant. The rating is kept as text, e.g. "4.3".
 */
public class UserRating {

    @SerializedName("aggregate_rating")
    @Expose
    private String aggregateRating;

    public String getAggregateRating() {
        return aggregateRating;
    }

}
