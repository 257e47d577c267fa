package com.cynerel.highwaysaathi.Zomato.model;

/**
 * One location suggestion of a city lookup, with the status and counts of its reply.
 */
public class CityLocationModel {

    private String status;
    private String has_more;
    private String has_total;
    private String entity_type;
    private String entity_id;
    private String title;
    private String latitude;
    private String longitude;
    private String city_id;
    private String city_name;
    private String country_id;
    private String country_name;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setHas_more(String has_more) {
        this.has_more = has_more;
    }

    public void setHas_total(String has_total) {
        this.has_total = has_total;
    }

    public void setEntity_type(String entity_type) {
        this.entity_type = entity_type;
    }

    public void setEntity_id(String entity_id) {
        this.entity_id = entity_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }
}
