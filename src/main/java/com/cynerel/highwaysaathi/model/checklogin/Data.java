/*
 * Gson model of the user profile inside a login-check reply; every field, including date of birth
 * and the diabetes flag, is kept as a raw string with only a getter.
 */
package com.cynerel.highwaysaathi.model.checklogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("UserID")
    @Expose
    private String userID;
    @SerializedName("EmailID")
    @Expose
    private String emailID;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    /**
     * The OTP arrives inside the profile; this model only stores it and does not check it.
     */
    @SerializedName("OTP")
    @Expose
    private String oTP;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    /**
     * DOB is not parsed, so its format is whatever the server sends.
     */
    @SerializedName("DOB")
    @Expose
    private String dOB;
    @SerializedName("Gender")
    @Expose
    private String gender;
    /**
     * Key and field both use the spelling BloodGoup; changing the annotation value would stop Gson
     * from filling this field.
     */
    @SerializedName("BloodGoup")
    @Expose
    private String bloodGoup;
    /**
     * IsDiabetes is text, not Boolean, so callers must compare strings.
     */
    @SerializedName("IsDiabetes")
    @Expose
    private String isDiabetes;
    @SerializedName("OtherMedicalinfo")
    @Expose
    private String otherMedicalinfo;

    public String getUserID() {
        return userID;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getFullName() {
        return fullName;
    }

    public String getOTP() {
        return oTP;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDOB() {
        return dOB;
    }

    public String getGender() {
        return gender;
    }

    public String getBloodGoup() {
        return bloodGoup;
    }

    public String getIsDiabetes() {
        return isDiabetes;
    }

    public String getOtherMedicalinfo() {
        return otherMedicalinfo;
    }

}
