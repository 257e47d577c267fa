/*
 * Gson model for a payment-request payload in which nearly every value is a String, including
 * amounts, ids, the return field and the checksum. The class only stores what the JSON holds, in
 * the form the JSON holds it. It does no parsing, validation or checksum computation, so any
 * numeric conversion or integrity check must happen in the caller. Each field maps to the exact
 * key in its @SerializedName; a key absent from the JSON leaves its field null. When the object is
 * serialized back, Gson writes these same keys. @Expose only takes effect when Gson is built with
 * excludeFieldsWithoutExposeAnnotation; otherwise every field is mapped anyway.
 */
package com.cynerel.highwaysaathi.fasTag.modal.billdeskModal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("MID")
    @Expose
    private String mID;
    @SerializedName("CID")
    @Expose
    private String cID;
    @SerializedName("AdditionalInfo1")
    @Expose
    private String additionalInfo1;
    /**
     * Unlike the neighbouring AdditionalInfo fields, this one is typed Object. A JSON string
     * decodes to String, a number to Double and an object to a map, so callers must not assume a
     * String.
     */
    @SerializedName("AdditionalInfo2")
    @Expose
    private Object additionalInfo2;
    @SerializedName("AdditionalInfo3")
    @Expose
    private String additionalInfo3;
    @SerializedName("Filler1")
    @Expose
    private String filler1;
    /**
     * Amount, TotalAmount and TxnAmount are kept as text, so a value such as "100.00" keeps its
     * exact formatting. Arithmetic needs an explicit conversion, for example through BigDecimal,
     * done by the caller.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("TotalAmount")
    @Expose
    private String totalAmount;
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
     * This key starts with a lowercase letter, unlike the others. Because Gson matches keys
     * case-sensitively, "SecurityID" in the JSON would not bind here.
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
    @SerializedName("RU")
    @Expose
    private String rU;
    /**
     * Stored exactly as received or set; this class neither computes nor checks it. Changing any
     * other field after the checksum was produced leaves it stale.
     */
    @SerializedName("Checksum")
    @Expose
    private String checksum;
    @SerializedName("VehicleNumber")
    @Expose
    private String vehicleNumber;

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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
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

    public Object getAdditionalInfo2() {
        return additionalInfo2;
    }

    public void setAdditionalInfo2(Object additionalInfo2) {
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

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

}
