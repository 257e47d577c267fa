/*
 * Gson target for an upload reply whose only mapped key is success, read back as a nullable
 * Boolean.
 */
package com.cynerel.highwaysaathi.model.eventData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventUpload {

    @SerializedName("success")
    @Expose
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

}
