/*
 * Gson reply wrapper with a Status flag and one Data object from this package under the
 * capitalised key Data, not a list.
 */
package com.cynerel.highwaysaathi.model.tollGeoFencing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TollGeoFencing {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("Data")
    @Expose
    private Data data;

    public Boolean getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

}
