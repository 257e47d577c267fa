package com.cynerel.highwaysaathi.Zomato.model;

/**
 * One user review of a restaurant, with the restaurant's review count.
 */
public class RatingModel {

    private String rating;
    private String total_review;
    private String rating_color;
    private String review_text;
    private String review_time_friendly;

    public String getRating() {
        return rating;
    }

    public String getTotal_review() {
        return total_review;
    }

    public String getRating_color() {
        return rating_color;
    }

    public String getReview_text() {
        return review_text;
    }

    public String getReview_time_friendly() {
        return review_time_friendly;
    }
}
