/*
 * Gson model for one vehicle's blacklist result. Each field is bound to a PascalCase JSON key
 * through @SerializedName, and the accessors only read and write those fields. All fields are
 * boxed types, so any key missing from the response stays null.
 */
package com.cynerel.highwaysaathi.fasTag.modal.FasTagBlacklistVehiclesModal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlackListDetail {

    /**
     * Boxed Boolean, so a missing key leaves null; unboxing it in an if or a ! expression would
     * throw NullPointerException.
     */
    @SerializedName("IsTagBlackListed")
    @Expose
    private Boolean isTagBlackListed;
    /**
     * Long rather than Integer, so account ids above 2147483647 still parse.
     */
    @SerializedName("TagAccountId")
    @Expose
    private Long tagAccountId;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("VehicleNumber")
    @Expose
    private String vehicleNumber;

    public Boolean getIsTagBlackListed() {
        return isTagBlackListed;
    }

    public void setIsTagBlackListed(Boolean isTagBlackListed) {
        this.isTagBlackListed = isTagBlackListed;
    }

    public Long getTagAccountId() {
        return tagAccountId;
    }

    public void setTagAccountId(Long tagAccountId) {
        this.tagAccountId = tagAccountId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

}
