package com.cynerel.highwaysaathi.fasTag.modal.fasTagValidateModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The registered customer of a validation reply.
 */
public class Data {

    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;

    public Boolean getIsActive() {
        return isActive;
    }

}
