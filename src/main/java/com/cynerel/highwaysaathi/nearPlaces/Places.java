/*
 * Parses a Places search reply with org.json. parse walks the results array in order, and getPlace
 * copies each result's name, vicinity and coordinates into a string map, so the list keeps the
 * order of the array.
 */
package com.cynerel.highwaysaathi.nearPlaces;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns a Places web-service reply into one map per result, with the keys "place_name",
 * "vicinity", "lat" and "lng".
 */
public class Places {

    public List<HashMap<String, String>> parse(JSONObject jsonObject) throws JSONException {
        // getJSONArray throws JSONException when results is missing, so such a reply fails as a
        // whole. An empty array gives an empty list.
        JSONArray results = jsonObject.getJSONArray("results");
        List<HashMap<String, String>> placesList = new ArrayList<>();
        for (int i = 0; i < results.length(); i++) {
            placesList.add(getPlace(results.getJSONObject(i)));
        }
        return placesList;
    }

    private HashMap<String, String> getPlace(JSONObject googlePlaceJson) throws JSONException {
        HashMap<String, String> googlePlaceMap = new HashMap<>();
        JSONObject location = googlePlaceJson.getJSONObject("geometry").getJSONObject("location");
        // optString tolerates a missing name or vicinity, while geometry, location, lat and lng
        // use getters that throw. A single result without a location therefore aborts the whole
        // parse.
        googlePlaceMap.put("place_name", googlePlaceJson.optString("name"));
        googlePlaceMap.put("vicinity", googlePlaceJson.optString("vicinity"));
        googlePlaceMap.put("lat", location.getString("lat"));
        googlePlaceMap.put("lng", location.getString("lng"));
        return googlePlaceMap;
    }
}
