/*
 * Holds ten text fields for one restaurant row, read through getters. There are no setters, so the
 * values can only come from code that writes the private fields directly.
 */
package com.cynerel.highwaysaathi.Zomato.model;

/**
 * A nearby restaurant row.
 */
public class RestaurantsModel {

    private String res_id;
    private String name;
    private String url;
    private String featured_image;
    private String address;
    private String cuisines;
    private String currency;
    /**
     * The rating, its text and its colour are all strings, so aggregate_rating must be parsed
     * before comparing it numerically, for example "4.3" against "3.9".
     */
    private String aggregate_rating;
    private String rating_text;
    private String rating_color;

    public String getRes_id() {
        return res_id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getFeatured_image() {
        return featured_image;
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

    public String getAggregate_rating() {
        return aggregate_rating;
    }

    public String getRating_text() {
        return rating_text;
    }

    public String getRating_color() {
        return rating_color;
    }
}
