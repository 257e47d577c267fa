/*
 * Holds one recharge type entry as Gson reads it, pairing the numeric id from "RechargeTypeId"
 * with its text from "RechargeType"; the accessors only read or replace a field.
 */
package com.cynerel.highwaysaathi.model.rechargeType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * A primitive int, so a reply without "RechargeTypeId" leaves 0, which looks the same as an id
     * of 0.
     */
    @SerializedName("RechargeTypeId")
    @Expose
    private int rechargeTypeId;
    @SerializedName("RechargeType")
    @Expose
    private String rechargeType;

    public int getRechargeTypeId() {
        return rechargeTypeId;
    }

    public void setRechargeTypeId(int rechargeTypeId) {
        this.rechargeTypeId = rechargeTypeId;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

}
