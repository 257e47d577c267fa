/*
 * Wraps one establishment entry: Gson reads the object under the JSON key "establishment" into
 * Establishment_, which stays null when the key is absent.
 */
package com.cynerel.highwaysaathi.Zomato.model.EstablishmentPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Establishment {

    @SerializedName("establishment")
    @Expose
    private Establishment_ establishment;

    public Establishment_ getEstablishment() {
        return establishment;
    }

    public void setEstablishment(Establishment_ establishment) {
        this.establishment = establishment;
    }

}
