/*
 * Carries one page of a customer's vehicle listing as Gson builds it from JSON. The success flag,
 * paging counters, messages and Vehicle list each come from the key named in their annotation.
 * Nothing here checks that the counters agree with the list, for example that
 * VehiclesInCurrentPage equals the size of Vehicles. Callers reading further pages compare
 * CurrentPageNumber with TotalPages themselves.
 */
package com.cynerel.highwaysaathi.fasTag.modal.fasTagGetVehicles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FasTagGetVehicles {
    /**
     * Boxed, so an absent IsSuccess key stays null; testing it directly in an if condition would
     * then throw a NullPointerException on unboxing.
     */
    @SerializedName("IsSuccess")
    @Expose
    private Boolean isSuccess;
    @SerializedName("CurrentPageNumber")
    @Expose
    private Long currentPageNumber;
    @SerializedName("TotalPages")
    @Expose
    private Long totalPages;
    @SerializedName("VehiclesInCurrentPage")
    @Expose
    private Long vehiclesInCurrentPage;
    @SerializedName("TotalVehicles")
    @Expose
    private Long totalVehicles;
    @SerializedName("CustomerId")
    @Expose
    private Long customerId;
    /**
     * Stays null, not empty, when the JSON has no Messages or Vehicles key, since Gson only
     * replaces the initial value when the key is present.
     */
    @SerializedName("Messages")
    @Expose
    private List<String> messages = null;
    @SerializedName("Vehicles")
    @Expose
    private List<Vehicle> vehicles = null;

    public Boolean getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public Long getCurrentPageNumber() {
        return currentPageNumber;
    }

    public void setCurrentPageNumber(Long currentPageNumber) {
        this.currentPageNumber = currentPageNumber;
    }

    public Long getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Long totalPages) {
        this.totalPages = totalPages;
    }

    public Long getVehiclesInCurrentPage() {
        return vehiclesInCurrentPage;
    }

    public void setVehiclesInCurrentPage(Long vehiclesInCurrentPage) {
        this.vehiclesInCurrentPage = vehiclesInCurrentPage;
    }

    public Long getTotalVehicles() {
        return totalVehicles;
    }

    public void setTotalVehicles(Long totalVehicles) {
        this.totalVehicles = totalVehicles;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public List<String> getMessages() {
        return messages;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }
}
