/*
 * Holds a reply that Gson fills by key: a success flag, message texts, button and title strings,
 * and Integer values for skip, the current version and the minimum version. All of them are
 * readable and replaceable through plain accessors.
 */
package com.cynerel.highwaysaathi.model.appVersion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersion {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * skip is an Integer, not a Boolean, so Gson rejects JSON true or false here. It must arrive
     * as a whole number.
     */
    @SerializedName("skip")
    @Expose
    private Integer skip;
    @SerializedName("updatemessage")
    @Expose
    private String updatemessage;
    @SerializedName("ButtonText")
    @Expose
    private String buttonText;
    @SerializedName("Title")
    @Expose
    private String title;
    /**
     * Both version numbers are boxed Integers and stay null when their keys are absent. Comparing
     * one with an int, such as installed < getAppMinVersion(), then throws NullPointerException. A
     * fractional value like 12.5 fails parsing instead.
     */
    @SerializedName("Appversion")
    @Expose
    private Integer appversion;
    @SerializedName("AppMinVersion")
    @Expose
    private Integer appMinVersion;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getSkip() {
        return skip;
    }

    public void setSkip(Integer skip) {
        this.skip = skip;
    }

    public String getUpdatemessage() {
        return updatemessage;
    }

    public void setUpdatemessage(String updatemessage) {
        this.updatemessage = updatemessage;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getAppversion() {
        return appversion;
    }

    public void setAppversion(Integer appversion) {
        this.appversion = appversion;
    }

    public Integer getAppMinVersion() {
        return appMinVersion;
    }

    public void setAppMinVersion(Integer appMinVersion) {
        this.appMinVersion = appMinVersion;
    }
}
