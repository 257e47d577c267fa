/*
 * Gson maps the object under JSON key "cuisine" into the Cuisine_ field; the accessors read and
 * replace it without checks.
 */
package com.cynerel.highwaysaathi.Zomato.model.CuisinePojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cuisine {

    @SerializedName("cuisine")
    @Expose
    private Cuisine_ cuisine;

    public Cuisine_ getCuisine() {
        return cuisine;
    }

    public void setCuisine(Cuisine_ cuisine) {
        this.cuisine = cuisine;
    }

}
