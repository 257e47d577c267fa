/*
 * One element of the data list in EmergencyData, read by Gson from the keys PhoneNumber and
 * EmailID, which Gson matches case-sensitively.
 */
package com.cynerel.highwaysaathi.model.emergencyData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("EmailID")
    @Expose
    private String emailID;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmailID() {
        return emailID;
    }

}
