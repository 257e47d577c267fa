package com.cynerel.highwaysaathi.Zomato.model.RestaurantPojo;

/**
 * The "photo" object of a restaurant; no field of it is read.
 */
public class Photo_ {

}
