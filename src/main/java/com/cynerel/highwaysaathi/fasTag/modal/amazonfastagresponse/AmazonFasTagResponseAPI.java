/*
 * Gson model for a response envelope. It holds a payload object, a status flag, an untyped error
 * and two status strings. Gson binds the JSON keys to the fields and ignores the accessor names,
 * so renaming a getter does not change the mapping.
 */
package com.cynerel.highwaysaathi.fasTag.modal.amazonfastagresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmazonFasTagResponseAPI {

    @SerializedName("Data")
    @Expose
    private Data data;
    @SerializedName("Status")
    @Expose
    private Boolean status;
    /**
     * Declared as Object so Gson accepts any JSON shape here, whether null, string or object; a
     * caller must type-check before casting.
     */
    @SerializedName("Error")
    @Expose
    private Object error;
    @SerializedName("DBUpdated")
    @Expose
    private Boolean dBUpdated;
    @SerializedName("IsDataPushedToBank")
    @Expose
    private String IsDataPushedToBank;
    /**
     * Gson matches key names exactly and case-sensitively, so this string must equal the server's
     * key character for character or the field stays null.
     */
    @SerializedName("TransationStatus")
    @Expose
    private String transationStatus;

    public String getDataPushedToBank() {
        return IsDataPushedToBank;
    }

    public void setDataPushedToBank(String dataPushedToBank) {
        IsDataPushedToBank = dataPushedToBank;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public Boolean getDBUpdated() {
        return dBUpdated;
    }

    public void setDBUpdated(Boolean dBUpdated) {
        this.dBUpdated = dBUpdated;
    }

    public String getTransationStatus() {
        return transationStatus;
    }

    public void setTransationStatus(String transationStatus) {
        this.transationStatus = transationStatus;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

}
