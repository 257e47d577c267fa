/*
 * Holds one route entry from a get-all-routes reply: an id and route text, read by Gson from the
 * exact keys "id" and "Roughtdetails".
 */
package com.cynerel.highwaysaathi.model.tollInformation.getAllRoute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Boxed Integer, so a missing or null "id" leaves null, and unboxing that into an int throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("Roughtdetails")
    @Expose
    private String roughtdetails;

    public String getRoughtdetails() {
        return roughtdetails;
    }

    public void setRoughtdetails(String roughtdetails) {
        this.roughtdetails = roughtdetails;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

}
