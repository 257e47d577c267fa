/*
 * Request bean of nine String fields that Gson turns into a JSON object, using the keys given by
 * @SerializedName. Callers fill it through the setters; fields left unset stay null, and Gson
 * drops them from the output unless it is built with serializeNulls().
 */
package com.cynerel.highwaysaathi.model.paytmTransactionRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirtelRequest {

    @SerializedName("MID")
    @Expose
    private String mID;
    @SerializedName("TXN_REF_NO")
    @Expose
    private String tXNREFNO;
    @SerializedName("END_MID")
    @Expose
    private String eNDMID;
    /**
     * Held as text, so the caller's exact formatting is what gets sent, and "99.00" and "99" go
     * out as different strings.
     */
    @SerializedName("AMT")
    @Expose
    private String aMT;
    @SerializedName("SU")
    @Expose
    private String sU;
    @SerializedName("FU")
    @Expose
    private String fU;
    /**
     * Stored as a plain String, so the date format is whatever the caller supplies; nothing here
     * formats or checks it.
     */
    @SerializedName("DATE")
    @Expose
    private String dATE;
    @SerializedName("CUR")
    @Expose
    private String cUR;
    /**
     * Unlike its neighbours, this key is mixed case; changing the annotation string changes the
     * key that is sent.
     */
    @SerializedName("PostUrl")
    @Expose
    private String postUrl;

    public String getAMT() {
        return aMT;
    }

    public void setAMT(String aMT) {
        this.aMT = aMT;
    }

    public String getTXNREFNO() {
        return tXNREFNO;
    }

    public void setTXNREFNO(String tXNREFNO) {
        this.tXNREFNO = tXNREFNO;
    }

    public String getDATE() {
        return dATE;
    }

    public void setDATE(String dATE) {
        this.dATE = dATE;
    }

    public String getMID() {
        return mID;
    }

    public void setMID(String mID) {
        this.mID = mID;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public String getSU() {
        return sU;
    }

    public void setSU(String sU) {
        this.sU = sU;
    }

    public String getFU() {
        return fU;
    }

    public void setFU(String fU) {
        this.fU = fU;
    }

    public String getCUR() {
        return cUR;
    }

    public void setCUR(String cUR) {
        this.cUR = cUR;
    }

    public String getENDMID() {
        return eNDMID;
    }

    public void setENDMID(String eNDMID) {
        this.eNDMID = eNDMID;
    }

}
