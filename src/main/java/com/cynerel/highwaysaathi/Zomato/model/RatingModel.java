/*
 * Plain holder of five strings. Unlike the JSON-mapped classes it carries no Gson annotations, and
 * it has a getter and a setter for every field.
 */
package com.cynerel.highwaysaathi.Zomato.model;

/**
 * One user review of a restaurant, with the restaurant's review count.
 */
public class RatingModel {

    private String rating;
    /**
     * The review count is text, not a number, so any arithmetic on it needs parsing first.
     */
    private String total_review;
    /**
     * The colour is stored as whatever string the setter receives, with no format check.
     */
    private String rating_color;
    private String review_text;
    /**
     * The friendly time is stored as given; no date parsing or formatting happens here.
     */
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

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setTotal_review(String total_review) {
        this.total_review = total_review;
    }

    public void setRating_color(String rating_color) {
        this.rating_color = rating_color;
    }

    public void setReview_text(String review_text) {
        this.review_text = review_text;
    }

    public void setReview_time_friendly(String review_time_friendly) {
        this.review_time_friendly = review_time_friendly;
    }
}
