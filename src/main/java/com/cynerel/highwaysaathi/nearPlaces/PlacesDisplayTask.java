/*
 * Turns a raw Places JSON string into speech. doInBackground parses the string on a worker thread.
 * onPostExecute builds a PlaceModel for each result, with its straight-line distance from the
 * given position, then picks the closest and speaks a summary. The TextToSpeech engine is started
 * in the constructor and shared with these callbacks. It is shut down after the utterance finishes
 * or fails, and right away when parsing yields nothing or no places.
 */
package com.cynerel.highwaysaathi.nearPlaces;

import android.content.Context;
import android.os.AsyncTask;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.cynerel.highwaysaathi.EventsLogActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Parses a Google Places response and speaks out the nearest place.
 */
public class PlacesDisplayTask extends AsyncTask<Object, Integer, List<HashMap<String, String>>> {

    JSONObject googlePlacesJson;
    private String type;
    private final Context context;
    private double current_latitude;
    private double current_longitude;
    private ArrayList<PlaceModel> places = new ArrayList<>();
    private TextToSpeech t1;
    /**
     * Empty until onPostExecute builds the sentence; onInit checks it to decide whether speaking
     * must start from there.
     */
    private String speechvalue = "";

    public PlacesDisplayTask(final Context context, String type, double current_latitude, double current_longitude) {
        this.context = context;
        this.type = type;
        this.current_latitude = current_latitude;
        this.current_longitude = current_longitude;
        initializeTextToSpeech();
    }

    private void initializeTextToSpeech() {
        t1 = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Any status other than ERROR sets the UK locale and a listener that releases the
                // engine once the single utterance ends or fails; an ERROR status releases it at
                // once.
                if (status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.UK);
                    t1.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String utteranceId) {
                        }

                        @Override
                        public void onDone(String utteranceId) {
                            t1.shutdown();
                        }

                        @Override
                        public void onError(String utteranceId) {
                            t1.shutdown();
                        }
                    });
                } else {
                    t1.shutdown();
                }
                // Speaks speechvalue, if already set, when the engine finishes starting. This covers
                // onPostExecute having set the text before the engine was ready.
                if (status == TextToSpeech.SUCCESS && !speechvalue.isEmpty()) {
                    speakAndRelease();
                }
            }
        });
    }

    private void speakAndRelease() {
        HashMap<String, String> params = new HashMap<>();
        // With this HashMap overload of speak, the progress listener is only called when an
        // utterance id is set; without it onDone would never run and the engine would stay open.
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "nearPlaces");
        t1.speak(speechvalue, TextToSpeech.QUEUE_FLUSH, params);
    }

    @Override
    protected List<HashMap<String, String>> doInBackground(Object... inputObj) {

        List<HashMap<String, String>> googlePlacesList = null;
        Places placeJsonParser = new Places();

        try {
            // The first argument must be the JSON response as a String; a wrong type or malformed
            // JSON lands in the catch, and null is returned.
            googlePlacesJson = new JSONObject((String) inputObj[0]);
            googlePlacesList = placeJsonParser.parse(googlePlacesJson);

        } catch (Exception e) {
            Log.d("Exception", e.toString());
        }

        return googlePlacesList;
    }

    @Override
    protected void onPostExecute(List<HashMap<String, String>> list) {
        places.clear();
        // Null means parsing failed, so the engine is released without speaking.
        if (list == null) {
            t1.shutdown();
            return;
        }
        EventsLogActivity context = (EventsLogActivity) this.context;


        LatLng current_position_latlng = new LatLng(current_latitude, current_longitude);
        for (int i = 0; i < list.size(); i++) {

            HashMap<String, String> googlePlace = list.get(i);

            // Every entry must carry lat and lng; a missing value makes parseDouble throw.
            double lat = Double.parseDouble(googlePlace.get("lat"));
            double lng = Double.parseDouble(googlePlace.get("lng"));
            String placeName = googlePlace.get("place_name");
            String vicinity = googlePlace.get("vicinity");
            LatLng place_position_latlng = new LatLng(lat, lng);

            PlaceModel pm = new PlaceModel();
            pm.setLatitude(lat);
            pm.setLongitude(lng);
            pm.setPlaceName(placeName);
            pm.setVicinity(vicinity);
            // Great-circle distance in metres from the position passed to the constructor.
            pm.setDistance(SphericalUtil.computeDistanceBetween(current_position_latlng, place_position_latlng));
            places.add(pm);

            Log.d(EventsLogActivity.class.getSimpleName(), "placeName: " + placeName + "vicinity: " + vicinity);
        }


        if (places.size() > 0) {
            PlaceModel nearest_place_model = new PlaceModel();
            if (places.size() == 1) { // if only one place was returned, take it
                nearest_place_model = places.get(0);
            } else { // otherwise, pick the nearest one by distance
                // Linear scan with a strict comparison, so among equal distances the earliest
                // entry wins.
                nearest_place_model = places.get(0);
                for (int i = 1; i < places.size(); i++) {
                    if (nearest_place_model.getDistance() > places.get(i).getDistance()) {
                        nearest_place_model = places.get(i);
                    }
                }
            }

            DecimalFormat form = new DecimalFormat("##.##");
            // Example: with type atm, three results and the nearest 1534.6 m away, this gives
            // There are 3 atms near you and the nearest one is ... which is 1.53 kilometers away:
            // the metres are divided by 1000 and formatted to at most two decimals.
            speechvalue = "There are " + places.size() + " " + type + "s" + " near you" + " and the nearest one is " + nearest_place_model.getPlaceName() + " which is " + form.format(nearest_place_model.getDistance() / 1000) + " kilometers away";
            speakAndRelease();
        } else {
            t1.shutdown();
        }
    }
}
