/*
 * Top level of the establishments reply, bound to its JSON key by Gson annotations.
 */
package com.cynerel.highwaysaathi.Zomato.model.EstablishmentPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Maps the establishments reply {"establishments": [{"establishment": {...}}, ...]}.
 */
public class EstablishmentData {

    /**
     * If the reply has no "establishments" key, this stays null rather than empty, so check it
     * before iterating.
     */
    @SerializedName("establishments")
    @Expose
    private List<Establishment> establishments = null;

    public List<Establishment> getEstablishments() {
        return establishments;
    }

}
