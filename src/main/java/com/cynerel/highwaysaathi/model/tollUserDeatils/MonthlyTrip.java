/*
 * Holds one monthly trip record for a toll user as Gson reads it: account, plaza, vehicle and
 * class details, payment type, trip count, validity range and two amounts. Gson fills each field
 * from the JSON key named in its @SerializedName. Each getter and setter reads or replaces a
 * single field, with no checks or conversion. Every value is a String, so dates, counts and money
 * stay raw text until a caller parses them.
 */
package com.cynerel.highwaysaathi.model.tollUserDeatils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MonthlyTrip {

    /**
     * The keys mix snake case, camel case and capitals ("user_type", "accountId",
     * "VehicleNumber"), and each must match the JSON exactly because Gson compares names
     * case-sensitively.
     */
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("accountId")
    @Expose
    private String accountId;
    @SerializedName("plazaId")
    @Expose
    private String plazaId;
    @SerializedName("VehicleNumber")
    @Expose
    private String VehicleNumber;
    @SerializedName("meansID")
    @Expose
    private String meansID;
    /**
     * "amount" and "monthAmount" are separate keys held as separate text values; nothing here
     * relates one to the other, so any total or check is left to the caller.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * The trip count is text, so compare it only after parsing: as strings, "10" sorts before "9".
     */
    @SerializedName("trips")
    @Expose
    private String trips;
    /**
     * validFrom and validTo are unparsed strings with no enforced format; comparing them as text
     * orders dates correctly only if they arrive year first and zero-padded.
     */
    @SerializedName("validFrom")
    @Expose
    private String validFrom;
    @SerializedName("validTo")
    @Expose
    private String validTo;
    @SerializedName("monthAmount")
    @Expose
    private String monthAmount;
    @SerializedName("classID")
    @Expose
    private String classID;
    @SerializedName("paymentType")
    @Expose
    private String paymentType;
    /**
     * The capitalised key "AccountName" feeds the lower-case field accountName; only the
     * annotation value has to match the JSON.
     */
    @SerializedName("AccountName")
    @Expose
    private String accountName;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }

    public String getVehicleNumber() {
        return VehicleNumber;
    }

    public void setVehicleNumber(String VehicleNumber) {
        this.VehicleNumber = VehicleNumber;
    }

    public String getMeansID() {
        return meansID;
    }

    public void setMeansID(String meansID) {
        this.meansID = meansID;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTrips() {
        return trips;
    }

    public void setTrips(String trips) {
        this.trips = trips;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public String getMonthAmount() {
        return monthAmount;
    }

    public void setMonthAmount(String monthAmount) {
        this.monthAmount = monthAmount;
    }

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

}
