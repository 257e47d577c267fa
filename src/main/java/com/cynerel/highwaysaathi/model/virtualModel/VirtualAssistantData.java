/*
 * Gson-mapped pair of strings read from the JSON keys Column1 and output; only the annotated names
 * tie it to the payload, so the Java field names can change freely.
 */
package com.cynerel.highwaysaathi.model.virtualModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VirtualAssistantData {

    @SerializedName("Column1")
    @Expose
    private String column1;
    @SerializedName("output")
    @Expose
    private String output;

    public String getColumn1() {
        return column1;
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }

}
