/*
 * One establishment type, with an Integer id and a name, mapped from JSON by Gson.
 */
package com.cynerel.highwaysaathi.Zomato.model.EstablishmentPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Establishment_ {

    /**
     * Integer rather than int, so a missing id reads back as null.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
