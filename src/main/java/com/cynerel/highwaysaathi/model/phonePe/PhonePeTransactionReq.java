package com.cynerel.highwaysaathi.model.phonePe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhonePeTransactionReq {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

}
