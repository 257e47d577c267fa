/*
 * Models one record of a response that Gson fills by key, mixing typed fields with fields declared
 * as Object. Integer and String fields take the JSON value as it is declared. Each Object field
 * takes whatever JSON shape arrives, so callers must check its runtime type before use. The
 * accessors only read and replace fields and do no conversion.
 */
package com.cynerel.highwaysaathi.model.advisoryservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * A boxed Integer rather than an int lets a missing or null key stay null. Unboxing such a
     * value, for example in a comparison with an int, throws NullPointerException.
     */
    @SerializedName("APId")
    @Expose
    private Integer aPId;
    @SerializedName("ASPId")
    @Expose
    private Integer aSPId;
    /**
     * Typed as Object, this field gets whatever Gson builds from the JSON. A string becomes
     * String, a number becomes Double (5 becomes 5.0), true or false becomes Boolean, an object
     * becomes a map and an array becomes a list. A cast to String therefore fails when the server
     * sends a number.
     */
    @SerializedName("EventTime")
    @Expose
    private Object eventTime;
    @SerializedName("EventDate")
    @Expose
    private Object eventDate;
    @SerializedName("Location")
    @Expose
    private Object location;
    @SerializedName("Stretch")
    @Expose
    private String stretch;
    @SerializedName("StretchId")
    @Expose
    private Integer stretchId;
    @SerializedName("Parameter")
    @Expose
    private String parameter;
    @SerializedName("SubParameter")
    @Expose
    private String subParameter;
    /**
     * Description 1 and id 1 have concrete types, while their number-2 counterparts are Object, so
     * Gson checks only the first pair. A fractional or non-numeric value for the id makes parsing
     * fail.
     */
    @SerializedName("EventDescription1")
    @Expose
    private String eventDescription1;
    @SerializedName("EventId1")
    @Expose
    private Integer eventId1;
    @SerializedName("EventDescription2")
    @Expose
    private Object eventDescription2;
    @SerializedName("EventId2")
    @Expose
    private Object eventId2;


    public Integer getStretchId() {
        return stretchId;
    }

    public void setStretchId(Integer stretchId) {
        this.stretchId = stretchId;
    }

    public Integer getAPId() {
        return aPId;
    }

    public void setAPId(Integer aPId) {
        this.aPId = aPId;
    }

    public Integer getASPId() {
        return aSPId;
    }

    public void setASPId(Integer aSPId) {
        this.aSPId = aSPId;
    }

    public Object getEventTime() {
        return eventTime;
    }

    public void setEventTime(Object eventTime) {
        this.eventTime = eventTime;
    }

    public Object getEventDate() {
        return eventDate;
    }

    public void setEventDate(Object eventDate) {
        this.eventDate = eventDate;
    }

    public Object getLocation() {
        return location;
    }

    public void setLocation(Object location) {
        this.location = location;
    }

    public String getStretch() {
        return stretch;
    }

    public void setStretch(String stretch) {
        this.stretch = stretch;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getSubParameter() {
        return subParameter;
    }

    public void setSubParameter(String subParameter) {
        this.subParameter = subParameter;
    }

    public String getEventDescription1() {
        return eventDescription1;
    }

    public void setEventDescription1(String eventDescription1) {
        this.eventDescription1 = eventDescription1;
    }

    public Integer getEventId1() {
        return eventId1;
    }

    public void setEventId1(Integer eventId1) {
        this.eventId1 = eventId1;
    }

    public Object getEventDescription2() {
        return eventDescription2;
    }

    public void setEventDescription2(Object eventDescription2) {
        this.eventDescription2 = eventDescription2;
    }

    public Object getEventId2() {
        return eventId2;
    }

    public void setEventId2(Object eventId2) {
        this.eventId2 = eventId2;
    }


}
