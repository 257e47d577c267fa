/*
 * Holds one vehicle's blacklist status as read from a JSON element: the flag, account number,
 * time, reason and vehicle number. Every field is boxed or a string, so missing keys give null.
 */
package com.cynerel.highwaysaathi.fasTag.modal.getVehicleBlackListDetailsModal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleBlacklistDetail {

    @SerializedName("IsBlackListed")
    @Expose
    private Boolean isBlackListed;
    /**
     * Read through Gson's long conversion. A JSON value with a fraction such as 12.5, or one
     * beyond the range of long, fails the whole parse with a JsonSyntaxException instead of
     * yielding null.
     */
    @SerializedName("VehicleAccountNumber")
    @Expose
    private Long vehicleAccountNumber;
    /**
     * Kept as the server's text with no parsing, so comparing or sorting by it as a date needs
     * conversion by the caller.
     */
    @SerializedName("BlackListedDateTime")
    @Expose
    private String blackListedDateTime;
    @SerializedName("Reason")
    @Expose
    private String reason;
    @SerializedName("VehicleNumber")
    @Expose
    private String vehicleNumber;

    public Boolean getIsBlackListed() {
        return isBlackListed;
    }

    public void setIsBlackListed(Boolean isBlackListed) {
        this.isBlackListed = isBlackListed;
    }

    public Long getVehicleAccountNumber() {
        return vehicleAccountNumber;
    }

    public void setVehicleAccountNumber(Long vehicleAccountNumber) {
        this.vehicleAccountNumber = vehicleAccountNumber;
    }

    public String getBlackListedDateTime() {
        return blackListedDateTime;
    }

    public void setBlackListedDateTime(String blackListedDateTime) {
        this.blackListedDateTime = blackListedDateTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

}
