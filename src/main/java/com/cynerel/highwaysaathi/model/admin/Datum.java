/*
 * Carries two String values that Gson reads from the keys accountname and mobno. A key missing
 * from the JSON leaves its field null, and the accessors add no checks.
 */
package com.cynerel.highwaysaathi.model.admin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("accountname")
    @Expose
    private String accountname;
    @SerializedName("mobno")
    @Expose
    private String mobno;

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getMobno() {
        return mobno;
    }

    public void setMobno(String mobno) {
        this.mobno = mobno;
    }

}
