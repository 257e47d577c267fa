/*
 * Holds one entry parsed by Gson, with mixed-case keys such as "Imageurl" and "Plazaid" that must
 * match the JSON exactly, because Gson compares names case-sensitively. Another class with the
 * same simple name sits in a different package, so the import decides which one a caller gets.
 */
package com.cynerel.highwaysaathi.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Boxed types let an absent key stay null instead of defaulting to 0, so callers must
     * null-check before unboxing.
     */
    @SerializedName("NotificationID")
    @Expose
    private Integer notificationID;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * This is an Integer, not a boolean, so the flag arrives as a number; a JSON true or a
     * fractional value such as 1.5 makes Gson throw instead of filling it.
     */
    @SerializedName("IsShowImage")
    @Expose
    private Integer isShowImage;
    @SerializedName("Imageurl")
    @Expose
    private String imageurl;
    @SerializedName("Plazaid")
    @Expose
    private Integer plazaid;
    @SerializedName("PlazaName")
    @Expose
    private String plazaName;

    public Integer getNotificationID() {
        return notificationID;
    }

    public void setNotificationID(Integer notificationID) {
        this.notificationID = notificationID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getIsShowImage() {
        return isShowImage;
    }

    public void setIsShowImage(Integer isShowImage) {
        this.isShowImage = isShowImage;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public Integer getPlazaid() {
        return plazaid;
    }

    public void setPlazaid(Integer plazaid) {
        this.plazaid = plazaid;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public void setPlazaName(String plazaName) {
        this.plazaName = plazaName;
    }
}
