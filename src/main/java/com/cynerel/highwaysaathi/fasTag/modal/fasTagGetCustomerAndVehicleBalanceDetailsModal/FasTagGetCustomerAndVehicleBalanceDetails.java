package com.cynerel.highwaysaathi.fasTag.modal.fasTagGetCustomerAndVehicleBalanceDetailsModal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a customer's balance summary. It holds the wallet balance, tag and fleet counts,
 * and a list of per-vehicle balance entries. Each value is a boxed type that stays null when its
 * key is missing, and the counts are not derived from the list here.
 */
public class FasTagGetCustomerAndVehicleBalanceDetails {
    /**
     * Double holds the balance as binary floating point, so a value such as 0.1 is not exact; sums
     * of several balances can drift by tiny fractions.
     */
    @SerializedName("CUGWalletBalance")
    @Expose
    private Double cUGWalletBalance;
    @SerializedName("TotalTagsAssigned")
    @Expose
    private Integer totalTagsAssigned;
    @SerializedName("FleetSize")
    @Expose
    private Integer fleetSize;
    /**
     * Integer, unlike the Long ids in the other models, so an id beyond 2147483647, for example
     * 3000000000, makes Gson fail the whole parse.
     */
    @SerializedName("CustomerId")
    @Expose
    private Integer customerId;
    /**
     * Null when the key is absent, so callers must null-check before iterating. Its size need not
     * equal TotalTagsAssigned or FleetSize, because nothing here enforces that.
     */
    @SerializedName("VehicleDetails")
    @Expose
    private List<VehicleDetail> vehicleDetails = null;

    public Double getCUGWalletBalance() {
        return cUGWalletBalance;
    }

    public void setCUGWalletBalance(Double cUGWalletBalance) {
        this.cUGWalletBalance = cUGWalletBalance;
    }

    public Integer getTotalTagsAssigned() {
        return totalTagsAssigned;
    }

    public void setTotalTagsAssigned(Integer totalTagsAssigned) {
        this.totalTagsAssigned = totalTagsAssigned;
    }

    public Integer getFleetSize() {
        return fleetSize;
    }

    public void setFleetSize(Integer fleetSize) {
        this.fleetSize = fleetSize;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public List<VehicleDetail> getVehicleDetails() {
        return vehicleDetails;
    }

    public void setVehicleDetails(List<VehicleDetail> vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

}
