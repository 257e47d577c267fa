/*
 * One element of the PlazaList data list, read by Gson from PlazaId, PlazaName and PlazaLocation.
 * PlazaId is a String, so an id like "007" keeps its leading zeros.
 */
package com.cynerel.highwaysaathi.model.plazaList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("PlazaId")
    @Expose
    private String plazaId;
    @SerializedName("PlazaName")
    @Expose
    private String plazaName;
    @SerializedName("PlazaLocation")
    @Expose
    private String plazaLocation;

    public String getPlazaId() {
        return plazaId;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public String getPlazaLocation() {
        return plazaLocation;
    }
}
