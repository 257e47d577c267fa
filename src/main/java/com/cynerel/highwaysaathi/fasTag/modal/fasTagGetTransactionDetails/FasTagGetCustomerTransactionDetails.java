/*
 * Holds one customer's transaction response as Gson maps it from JSON. The CustomerId,
 * VehicleNumber and TransactionDetails keys land in the matching fields by reflection, and callers
 * read them back through the getters. Any key missing from the JSON leaves its field null, so
 * callers check the list and the boxed id before use.
 */
package com.cynerel.highwaysaathi.fasTag.modal.fasTagGetTransactionDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FasTagGetCustomerTransactionDetails {

    @SerializedName("CustomerId")
    @Expose
    private Long customerId;
    @SerializedName("TransactionDetails")
    @Expose
    private List<TransactionDetail> transactionDetails = null;
    @SerializedName("VehicleNumber")
    @Expose
    private String vehicleNumber;

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public List<TransactionDetail> getTransactionDetails() {
        return transactionDetails;
    }

    public void setTransactionDetails(List<TransactionDetail> transactionDetails) {
        this.transactionDetails = transactionDetails;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

}
