/*
 * Gson reply wrapper that reads its entries from the key named list, not data, into
 * ClassAmountData elements; success and list are null when their keys are absent.
 */
package com.cynerel.highwaysaathi.model.tollTripCharges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListClassAmount {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("list")
    @Expose
    private List<ClassAmountData> list;

    public Boolean getSuccess() {
        return success;
    }

    public List<ClassAmountData> getList() {
        return list;
    }

}
