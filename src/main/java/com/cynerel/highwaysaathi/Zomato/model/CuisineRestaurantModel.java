/*
 * Holds eight text fields for one restaurant and exposes each through a getter. There are no
 * setters and no constructor arguments, so a field stays null unless something writes the private
 * fields directly, such as reflection.
 */
package com.cynerel.highwaysaathi.Zomato.model;

/**
 * A restaurant row of a cuisine or restaurant-type list.
 */
public class CuisineRestaurantModel {

    private String res_id;
    private String name;
    private String url;
    private String address;
    private String cuisines;
    private String currency;
    private String rating_text;
    private String aggregate_rating;

    public String getRes_id() {
        return res_id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getAddress() {
        return address;
    }

    public String getCuisines() {
        return cuisines;
    }

    public String getCurrency() {
        return currency;
    }

    public String getRating_text() {
        return rating_text;
    }

    /**
     * The rating is a String, so it must be parsed before any numeric sort or comparison.
     */
    public String getAggregate_rating() {
        return aggregate_rating;
    }
}
