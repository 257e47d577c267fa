/*
 * Plain holder for one nearby place, filled through setters. Only the name and the distance have
 * getters, so latitude, longitude and vicinity can be written but are not read back by other
 * classes.
 */
package com.cynerel.highwaysaathi.nearPlaces;

/**
 * A nearby place with its distance in metres from the current position.
 */
public class PlaceModel {

    private double latitude;
    private double longitude;
    private String placeName;
    private String vicinity;
    /**
     * Set by the caller. This class does no calculation or range check, so any double, negative or
     * NaN included, is stored as given.
     */
    private double distance;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setVicinity(String vicinity) {
        this.vicinity = vicinity;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
