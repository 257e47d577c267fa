/*
 * Groups a customer's vehicle blacklist results as Gson maps them from JSON: the CustomerId and a
 * list of VehicleBlacklistDetail entries, each built from one array element. An absent
 * VehicleBlacklistDetails key leaves the list null rather than empty, so callers test for null
 * before iterating.
 */
package com.cynerel.highwaysaathi.fasTag.modal.getVehicleBlackListDetailsModal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetVehicleBlackListDetails {
    @SerializedName("CustomerId")
    @Expose
    private Long customerId;
    @SerializedName("VehicleBlacklistDetails")
    @Expose
    private List<VehicleBlacklistDetail> vehicleBlacklistDetails = null;

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public List<VehicleBlacklistDetail> getVehicleBlacklistDetails() {
        return vehicleBlacklistDetails;
    }

    public void setVehicleBlacklistDetails(List<VehicleBlacklistDetail> vehicleBlacklistDetails) {
        this.vehicleBlacklistDetails = vehicleBlacklistDetails;
    }
}
