/*
 * Queries the Google Places nearby search. findPlaces builds the request URL, getJson reads the
 * whole reply over HTTP, and toPlace turns each entry of results into a Place. The radius is fixed
 * at 5000 metres. Any I/O or JSON error is logged and makes the result null, while a reply with an
 * empty results array gives an empty list.
 */
package com.cynerel.highwaysaathi.placeApi;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Searches the Google Places nearby-search web service. It does network work, so it must run off
 * the main thread.
 */
public class PlacesService {

    private static final String TAG = PlacesService.class.getSimpleName();
    private static final int RADIUS_METRES = 5000;
    private final String apiKey;

    public PlacesService(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Finds places of the given types, joined by "|", around the position. Returns null when the
     * request or its parsing fails.
     */
    public ArrayList<Place> findPlaces(double latitude, double longitude, String placeTypes) {
        try {
            // Only placeTypes is URL-encoded, so "gas_station|restaurant" is sent with the | as
            // %7C. The coordinates are appended as Java prints doubles.
            String url = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" + latitude + "," + longitude
                    + "&radius=" + RADIUS_METRES + "&types=" + URLEncoder.encode(placeTypes, "UTF-8") + "&key=" + apiKey;
            // getJSONArray throws when results is missing, and that ends in the null return below.
            JSONArray results = new JSONObject(getJson(url)).getJSONArray("results");
            ArrayList<Place> places = new ArrayList<>();
            for (int i = 0; i < results.length(); i++) {
                places.add(toPlace(results.getJSONObject(i)));
            }
            return places;
        } catch (IOException | JSONException e) {
            Log.e(TAG, "findPlaces failed", e);
            return null;
        }
    }

    private Place toPlace(JSONObject result) throws JSONException {
        JSONObject location = result.getJSONObject("geometry").getJSONObject("location");
        // optJSONArray gives null when types is absent; the loop condition then skips joining and
        // leaves an empty type string.
        JSONArray types = result.optJSONArray("types");
        StringBuilder type = new StringBuilder();
        for (int i = 0; types != null && i < types.length(); i++) {
            // A comma goes before every type but the first, so ["restaurant","food"] becomes
            // "restaurant,food".
            if (i > 0) {
                type.append(",");
            }
            type.append(types.getString(i));
        }
        // optString gives "" for a missing name or vicinity. A missing lat or lng throws instead,
        // and that makes the whole search return null.
        return new Place(result.optString("name"), result.optString("vicinity"), type.toString(),
                location.getDouble("lat"), location.getDouble("lng"));
    }

    private String getJson(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // getInputStream throws IOException for an HTTP error status, so an error reply is
            // never parsed.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder json = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, which JSON parsing does not need.
                json.append(line);
            }
            reader.close();
            return json.toString();
        } finally {
            // The connection is closed in finally, so it is released on failure as well.
            connection.disconnect();
        }
    }
}
