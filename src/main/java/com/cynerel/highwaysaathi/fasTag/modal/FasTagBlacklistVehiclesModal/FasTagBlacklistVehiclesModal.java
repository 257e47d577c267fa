/*
 * Gson model for a whole blacklist-check response. It wraps a success flag, the customer id,
 * free-form messages and one BlackListDetail per vehicle. Nothing here links the flag to the
 * list's contents, so callers should check both.
 */
package com.cynerel.highwaysaathi.fasTag.modal.FasTagBlacklistVehiclesModal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FasTagBlacklistVehiclesModal {

    @SerializedName("IsSuccess")
    @Expose
    private Boolean isSuccess;
    @SerializedName("CustomerId")
    @Expose
    private Long customerId;
    /**
     * List<Object> lets Gson decode each message as whatever JSON type arrives: strings stay
     * String, numbers become Double and objects become maps.
     */
    @SerializedName("Messages")
    @Expose
    private List<Object> messages = null;
    /**
     * Starts as null rather than an empty list, so a response without this key leaves it null and
     * callers must null-check before iterating.
     */
    @SerializedName("BlackListDetails")
    @Expose
    private List<BlackListDetail> blackListDetails = null;

    public Boolean getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public List<Object> getMessages() {
        return messages;
    }

    public void setMessages(List<Object> messages) {
        this.messages = messages;
    }

    public List<BlackListDetail> getBlackListDetails() {
        return blackListDetails;
    }

    public void setBlackListDetails(List<BlackListDetail> blackListDetails) {
        this.blackListDetails = blackListDetails;
    }

}
