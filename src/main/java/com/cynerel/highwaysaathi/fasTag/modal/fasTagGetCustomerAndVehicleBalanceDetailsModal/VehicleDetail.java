/*
 * Gson model for one vehicle's balance entry inside the customer balance summary. It exposes the
 * balance, a low-balance flag, the account number, the status text and the vehicle number, each
 * null when its key is missing.
 */
package com.cynerel.highwaysaathi.fasTag.modal.fasTagGetCustomerAndVehicleBalanceDetailsModal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleDetail {
    @SerializedName("VehicleAvailableBalance")
    @Expose
    private Double vehicleAvailableBalance;
    /**
     * Taken from the response as is, not worked out from vehicleAvailableBalance, so the two can
     * disagree. A null value unboxed in a condition throws NullPointerException.
     */
    @SerializedName("IsLowBalance")
    @Expose
    private Boolean isLowBalance;
    /**
     * Boxed Integer, so an account number above 2147483647 makes Gson fail the parse instead of
     * wrapping. Any leading zeros in the source number are lost, since the value is numeric.
     */
    @SerializedName("VehicleAccountNumber")
    @Expose
    private Integer vehicleAccountNumber;
    /**
     * Free text with no enumeration applied, so comparisons against it must match the server's
     * exact spelling and case.
     */
    @SerializedName("VehicleStatus")
    @Expose
    private String vehicleStatus;
    @SerializedName("VehicleNumber")
    @Expose
    private String vehicleNumber;

    public Double getVehicleAvailableBalance() {
        return vehicleAvailableBalance;
    }

    public void setVehicleAvailableBalance(Double vehicleAvailableBalance) {
        this.vehicleAvailableBalance = vehicleAvailableBalance;
    }

    public Boolean getIsLowBalance() {
        return isLowBalance;
    }

    public void setIsLowBalance(Boolean isLowBalance) {
        this.isLowBalance = isLowBalance;
    }

    public Integer getVehicleAccountNumber() {
        return vehicleAccountNumber;
    }

    public void setVehicleAccountNumber(Integer vehicleAccountNumber) {
        this.vehicleAccountNumber = vehicleAccountNumber;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
