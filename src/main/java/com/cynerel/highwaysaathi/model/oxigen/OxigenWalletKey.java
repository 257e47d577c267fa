/*
 * Gson reply wrapper with a success flag and a data list of this package's Datum elements; the
 * list is null when the data key is missing.
 */
package com.cynerel.highwaysaathi.model.oxigen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OxigenWalletKey {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public Boolean getSuccess() {
        return success;
    }

    public List<Datum> getData() {
        return data;
    }

}
