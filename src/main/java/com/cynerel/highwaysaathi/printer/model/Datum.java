/*
 * Holds one record from a JSON reply, filled by Gson. Each field takes the value of the key named
 * in its @SerializedName, and @Expose keeps it in use when Gson is set to honour only exposed
 * fields. The getters and setters only read and write those fields.
 */
package com.cynerel.highwaysaathi.printer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("orderno")
    @Expose
    private String orderno;


    /**
     * Typed as Object, so Gson keeps whatever JSON type arrives: a string stays a String, a number
     * becomes a Double and a nested object becomes a map. The same holds for txndate, amount and
     * accountid, so callers must check the type before casting.
     */
    @SerializedName("status")
    @Expose
    private Object status;

    /**
     * This key and Amount, VehicleNumber, PlazaName and TripType start with a capital letter. Gson
     * matches key names exactly, so a reply that sends the lower-case form leaves the field null.
     */
    @SerializedName("Txndate")
    @Expose
    private Object txndate;

    @SerializedName("Amount")
    @Expose
    private Object amount;

    @SerializedName("trips")
    @Expose
    private String trips;

    @SerializedName("VehicleNumber")
    @Expose
    private String vehicleNumber;


    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("accountname")
    @Expose
    private String accountname;

    @SerializedName("validfrom")
    @Expose
    private String validfrom;


    @SerializedName("validto")
    @Expose
    private String validto;

    @SerializedName("accountid")
    @Expose
    private Object accountid;

    @SerializedName("PlazaName")
    @Expose
    private String plazaName;


    @SerializedName("TripType")
    @Expose
    private String tripType;


    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getTxndate() {
        return txndate;
    }

    public void setTxndate(Object txndate) {
        this.txndate = txndate;
    }

    public Object getAmount() {
        return amount;
    }

    public void setAmount(Object amount) {
        this.amount = amount;
    }

    public String getTrips() {
        return trips;
    }

    public void setTrips(String trips) {
        this.trips = trips;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getValidfrom() {
        return validfrom;
    }

    public void setValidfrom(String validfrom) {
        this.validfrom = validfrom;
    }

    public String getValidto() {
        return validto;
    }

    public void setValidto(String validto) {
        this.validto = validto;
    }

    public Object getAccountid() {
        return accountid;
    }

    public void setAccountid(Object accountid) {
        this.accountid = accountid;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public void setPlazaName(String plazaName) {
        this.plazaName = plazaName;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

}
