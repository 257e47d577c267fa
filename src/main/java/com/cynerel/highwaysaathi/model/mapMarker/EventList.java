/*
 * Plain holder with no Gson annotations that is filled through setters rather than parsed; it
 * pairs an eventName with a displayName, and each field stays null until set.
 */
package com.cynerel.highwaysaathi.model.mapMarker;

public class EventList {

    private String eventName;
    private String displayName;
    private String type;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setType(String type) {
        this.type = type;
    }

}
