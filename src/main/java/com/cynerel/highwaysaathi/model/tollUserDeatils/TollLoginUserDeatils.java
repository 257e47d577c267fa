/*
 * Gson model of a toll login reply: a success flag, the user type, and the monthly and single trip
 * lists. Each field is filled from the JSON key in its annotation and read through a getter only.
 */
package com.cynerel.highwaysaathi.model.tollUserDeatils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TollLoginUserDeatils {

    /**
     * Boxed, so it stays null when the reply has no success key.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("UserType")
    @Expose
    private String userType;
    @SerializedName("MonthlyTrip")
    @Expose
    private List<MonthlyTrip> monthlyTrip;
    @SerializedName("SingleTrip")
    @Expose
    private List<SingleTrip> singleTrip;

    public Boolean getSuccess() {
        return success;
    }

    public String getUserType() {
        return userType;
    }

    public List<MonthlyTrip> getMonthlyTrip() {
        return monthlyTrip;
    }

    public List<SingleTrip> getSingleTrip() {
        return singleTrip;
    }

}
