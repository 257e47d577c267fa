/*
 * Gson target for a reply whose only mapped key is success, exposed as a Boolean that may be null.
 */
package com.cynerel.highwaysaathi.model.locationtrack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationTrack {

    @SerializedName("success")
    @Expose
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

}
