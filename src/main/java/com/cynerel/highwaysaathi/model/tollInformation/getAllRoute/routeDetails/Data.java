/*
 * Holds route details for one plaza as Gson reads it: a description, route text from the
 * upper-case key "ROUTE" and a plaza id; the accessors only read or replace a field.
 */
package com.cynerel.highwaysaathi.model.tollInformation.getAllRoute.routeDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("RouteDescription")
    @Expose
    private String routeDescription;

    @SerializedName("ROUTE")
    @Expose
    private String rOUTE;

    /**
     * Boxed Long stays null when "plazaID" is absent, and a number with a fractional part, such as
     * 12.5, makes the Gson parse fail.
     */
    @SerializedName("plazaID")
    @Expose
    private Long plazaID;

    public Long getPlazaID() {
        return plazaID;
    }

    public void setPlazaID(Long plazaID) {
        this.plazaID = plazaID;
    }



    public String getRouteDescription() {
        return routeDescription;
    }

    public void setRouteDescription(String routeDescription) {
        this.routeDescription = routeDescription;
    }

    public String getROUTE() {
        return rOUTE;
    }

    public void setROUTE(String rOUTE) {
        this.rOUTE = rOUTE;
    }




}
