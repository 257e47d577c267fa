package com.cynerel.highwaysaathi.fasTag.modal.rechargeVehicleBalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a CUG wallet to tag transfer: Status "Accepted" or "Rejected", with the Reason of a
 * rejection.
 */
public class RechargeVehicleBalance {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Reason")
    @Expose
    private String reason;

    public String getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

}
