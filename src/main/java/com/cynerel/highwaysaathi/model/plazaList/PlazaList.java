package com.cynerel.highwaysaathi.model.plazaList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlazaList {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

}
