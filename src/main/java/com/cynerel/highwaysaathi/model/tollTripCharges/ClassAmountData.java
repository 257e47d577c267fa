/*
 * Holds one class charge row for a plaza as Gson reads it: class id, description, plaza id, active
 * value and amount, all kept as the raw text that arrives.
 */
package com.cynerel.highwaysaathi.model.tollTripCharges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassAmountData {

    /**
     * Every field is a String, so nothing is parsed here; a caller doing arithmetic on "amount" or
     * testing "Active" must convert the text and handle null itself.
     */
    @SerializedName("ClassID")
    @Expose
    private String ClassID;
    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("PlazaID")
    @Expose
    private String PlazaID;
    @SerializedName("Active")
    @Expose
    private String Active;
    /**
     * Gson matches keys case-sensitively, so "amount" must stay lower-case while the other keys
     * stay capitalised.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String ClassID) {
        this.ClassID = ClassID;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getPlazaID() {
        return PlazaID;
    }

    public void setPlazaID(String PlazaID) {
        this.PlazaID = PlazaID;
    }

    public String getActive() {
        return Active;
    }

    public void setActive(String Active) {
        this.Active = Active;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
