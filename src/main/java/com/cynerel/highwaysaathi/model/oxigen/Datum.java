/*
 * Carries two values that Gson reads from JSON; the URL has only a getter and is filled through
 * Gson's reflective field access.
 */
package com.cynerel.highwaysaathi.model.oxigen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("oxigenUrl")
    @Expose
    private String oxigenUrl;

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    @SerializedName("Auth")
    @Expose
    private String auth;

    public String getOxigenUrl() {
        return oxigenUrl;
    }

}
