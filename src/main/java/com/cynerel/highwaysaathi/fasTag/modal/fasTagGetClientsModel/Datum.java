/*
 * Gson model of one client entry: ClientId and ClientName are read from the reply JSON by the keys
 * in the annotations and are exposed only through getters.
 */
package com.cynerel.highwaysaathi.fasTag.modal.fasTagGetClientsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One FASTag issuer bank.
 */
public class Datum {

    @SerializedName("ClientId")
    @Expose
    private String clientId;
    @SerializedName("ClientName")
    @Expose
    private String clientName;

    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

}
