/*
 * Holds one nearby place: its name, vicinity, comma-joined types and coordinates. All fields are
 * final and set once by a package-private constructor, so only code in this package creates a
 * Place.
 */
package com.cynerel.highwaysaathi.placeApi;

/**
 * A place found by PlacesService. The type holds all the place's types, separated by commas.
 */
public class Place {

    private final String name;
    private final String vicinity;
    private final String type;
    private final double latitude;
    private final double longitude;

    /**
     * Called by PlacesService.toPlace. The type arrives already joined, for example
     * "restaurant,food".
     */
    Place(String name, String vicinity, String type, double latitude, double longitude) {
        this.name = name;
        this.vicinity = vicinity;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public String getVicinity() {
        return vicinity;
    }

    public String getType() {
        return type;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
