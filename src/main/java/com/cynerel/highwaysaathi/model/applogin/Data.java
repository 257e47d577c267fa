/*
 * Holds the "Data" block of a login reply as Gson maps it from JSON, with one field per key and
 * plain getters and setters that do no checks or conversion. Only UserID, OTP and IsRegister have
 * fixed types. The other keys are typed Object, so Gson fills them with whatever JSON type
 * arrives, and callers must test that type before using a value.
 */
package com.cynerel.highwaysaathi.model.applogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("UserID")
    @Expose
    private String userID;
    @SerializedName("EmailID")
    @Expose
    private Object emailID;
    @SerializedName("FullName")
    @Expose
    private Object fullName;
    @SerializedName("OTP")
    @Expose
    private String oTP;
    @SerializedName("Mobile")
    @Expose
    private Object mobile;
    @SerializedName("IsRegister")
    @Expose
    private Boolean isRegister;
    @SerializedName("DOB")
    @Expose
    private Object dOB;
    @SerializedName("Gender")
    @Expose
    private Object gender;
    @SerializedName("BloodGoup")
    @Expose
    private Object bloodGoup;
    @SerializedName("IsDiabetes")
    @Expose
    private Object isDiabetes;
    @SerializedName("OtherMedicalinfo")
    @Expose
    private Object otherMedicalinfo;

    /**
     * The field is a String but is handed out as Object, so callers need a cast to use it as text.
     */
    public Object getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public Object getEmailID() {
        return emailID;
    }

    public void setEmailID(Object emailID) {
        this.emailID = emailID;
    }

    public Object getFullName() {
        return fullName;
    }

    public void setFullName(Object fullName) {
        this.fullName = fullName;
    }

    public String getOTP() {
        return oTP;
    }

    public void setOTP(String oTP) {
        this.oTP = oTP;
    }

    public Object getMobile() {
        return mobile;
    }

    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    public Boolean getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(Boolean isRegister) {
        this.isRegister = isRegister;
    }

    public Object getDOB() {
        return dOB;
    }

    public void setDOB(Object dOB) {
        this.dOB = dOB;
    }

    public Object getGender() {
        return gender;
    }

    public void setGender(Object gender) {
        this.gender = gender;
    }

    public Object getBloodGoup() {
        return bloodGoup;
    }

    public void setBloodGoup(Object bloodGoup) {
        this.bloodGoup = bloodGoup;
    }

    public Object getIsDiabetes() {
        return isDiabetes;
    }

    public void setIsDiabetes(Object isDiabetes) {
        this.isDiabetes = isDiabetes;
    }

    public Object getOtherMedicalinfo() {
        return otherMedicalinfo;
    }

    public void setOtherMedicalinfo(Object otherMedicalinfo) {
        this.otherMedicalinfo = otherMedicalinfo;
    }
}
