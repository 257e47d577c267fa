/*
 * Gson fills the success flag, the message and two credential strings from the reply's keys. Any
 * missing key leaves its field null.
 */
package com.cynerel.highwaysaathi.fasTag.modal.fasTagGetClientTokenModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the FASTag client token request: the credentials the bank API calls send.
 */
public class FasTagGetClientTokenModel {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The JSON keys APIClient_ID and API_KEY map to these two fields through their annotations. A
     * field can be renamed without breaking the mapping as long as its annotation stays.
     */
    @SerializedName("APIClient_ID")
    @Expose
    private String aPIClientId;
    @SerializedName("API_KEY")
    @Expose
    private String aPIKey;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getAPIClientId() {
        return aPIClientId;
    }

    public String getAPIKey() {
        return aPIKey;
    }

}
