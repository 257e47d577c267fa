/*
 * Holds one ad entry read by Gson: an Integer id and three URL strings mapped from their JSON
 * keys, with plain accessors.
 */
package com.cynerel.highwaysaathi.model.allAds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Gson binds through the fields, not the getters, so the field name iD and the accessor name
     * getID can differ freely. The JSON key ID is set by the annotation alone.
     */
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("LargeImageUrl")
    @Expose
    private String largeImageUrl;
    @SerializedName("SmallImageUrl")
    @Expose
    private String smallImageUrl;
    @SerializedName("RedirectUrl")
    @Expose
    private String redirectUrl;

    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public String getLargeImageUrl() {
        return largeImageUrl;
    }

    public void setLargeImageUrl(String largeImageUrl) {
        this.largeImageUrl = largeImageUrl;
    }

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

}
