/*
 * Same shape as the RestaurantPojo Restaurant, but in its own package, so getRestaurant returns
 * the nearby package's Restaurant_, a distinct type.
 */
package com.cynerel.highwaysaathi.Zomato.model.nearby;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Restaurant {

    @SerializedName("restaurant")
    @Expose
    private Restaurant_ restaurant;

    public Restaurant_ getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(Restaurant_ restaurant) {
        this.restaurant = restaurant;
    }

}
