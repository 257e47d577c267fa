/*
 * Carries the "Data" block of a payment request that Gson reads from JSON. Every field is a
 * String, and the getters and setters pass values through unchanged. Nothing in the class orders,
 * joins or validates the fields, so every value stays exactly as the JSON text gave it.
 */
package com.cynerel.highwaysaathi.model.billdesk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("MID")
    @Expose
    private String mID;
    @SerializedName("CID")
    @Expose
    private String cID;
    /**
     * Each numbered Filler and TypeField key maps to its own field. Their order here has no effect
     * on Gson, which matches by key name, not position.
     */
    @SerializedName("Filler1")
    @Expose
    private String filler1;
    /**
     * Kept as a String, so an amount like "100.00" keeps its two trailing zeros instead of
     * becoming the double 100.0.
     */
    @SerializedName("TxnAmount")
    @Expose
    private String txnAmount;
    @SerializedName("Filler2")
    @Expose
    private String filler2;
    @SerializedName("Filler3")
    @Expose
    private String filler3;
    @SerializedName("Filler4")
    @Expose
    private String filler4;
    @SerializedName("CurrencyType")
    @Expose
    private String currencyType;
    @SerializedName("Filler5")
    @Expose
    private String filler5;
    @SerializedName("TypeField1")
    @Expose
    private String typeField1;
    /**
     * This key starts with a lower-case letter, unlike the rest, so a reply sending "SecurityID"
     * would leave this field null.
     */
    @SerializedName("securityID")
    @Expose
    private String securityID;
    @SerializedName("Filler6")
    @Expose
    private String filler6;
    @SerializedName("Filler7")
    @Expose
    private String filler7;
    @SerializedName("TypeField2")
    @Expose
    private String typeField2;
    @SerializedName("AdditionalInfo1")
    @Expose
    private String additionalInfo1;
    @SerializedName("AdditionalInfo2")
    @Expose
    private String additionalInfo2;
    @SerializedName("AdditionalInfo3")
    @Expose
    private String additionalInfo3;
    /**
     * RU is stored as received; the class does not check its form.
     */
    @SerializedName("RU")
    @Expose
    private String rU;
    /**
     * Checksum arrives and leaves as opaque text; the class never computes or compares it.
     */
    @SerializedName("Checksum")
    @Expose
    private String checksum;

    public String getMID() {
        return mID;
    }

    public void setMID(String mID) {
        this.mID = mID;
    }

    public String getCID() {
        return cID;
    }

    public void setCID(String cID) {
        this.cID = cID;
    }

    public String getFiller1() {
        return filler1;
    }

    public void setFiller1(String filler1) {
        this.filler1 = filler1;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }

    public String getFiller2() {
        return filler2;
    }

    public void setFiller2(String filler2) {
        this.filler2 = filler2;
    }

    public String getFiller3() {
        return filler3;
    }

    public void setFiller3(String filler3) {
        this.filler3 = filler3;
    }

    public String getFiller4() {
        return filler4;
    }

    public void setFiller4(String filler4) {
        this.filler4 = filler4;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getFiller5() {
        return filler5;
    }

    public void setFiller5(String filler5) {
        this.filler5 = filler5;
    }

    public String getTypeField1() {
        return typeField1;
    }

    public void setTypeField1(String typeField1) {
        this.typeField1 = typeField1;
    }

    public String getSecurityID() {
        return securityID;
    }

    public void setSecurityID(String securityID) {
        this.securityID = securityID;
    }

    public String getFiller6() {
        return filler6;
    }

    public void setFiller6(String filler6) {
        this.filler6 = filler6;
    }

    public String getFiller7() {
        return filler7;
    }

    public void setFiller7(String filler7) {
        this.filler7 = filler7;
    }

    public String getTypeField2() {
        return typeField2;
    }

    public void setTypeField2(String typeField2) {
        this.typeField2 = typeField2;
    }

    public String getAdditionalInfo1() {
        return additionalInfo1;
    }

    public void setAdditionalInfo1(String additionalInfo1) {
        this.additionalInfo1 = additionalInfo1;
    }

    public String getAdditionalInfo2() {
        return additionalInfo2;
    }

    public void setAdditionalInfo2(String additionalInfo2) {
        this.additionalInfo2 = additionalInfo2;
    }

    public String getAdditionalInfo3() {
        return additionalInfo3;
    }

    public void setAdditionalInfo3(String additionalInfo3) {
        this.additionalInfo3 = additionalInfo3;
    }

    public String getRU() {
        return rU;
    }

    public void setRU(String rU) {
        this.rU = rU;
    }

    public String getChecksum() {
        return checksum;
    }

    /**
     * Setters overwrite with no checks, so null or an empty string is kept as is.
     */
    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

}
