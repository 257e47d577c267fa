/*
 * Holds one contact entry parsed by Gson from the JSON keys Name, PhoneNumber and EmailID into
 * read-only fields; any key absent from the JSON leaves its getter returning null.
 */
package com.cynerel.highwaysaathi.model.customersupport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("EmailID")
    @Expose
    private String emailID;

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmailID() {
        return emailID;
    }

}
