// Stand-in for Google Play services' GeoDataApi (Places): answers from the platform Geocoder and remembers the places it suggested.
package com.google.android.gms.location.places;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class GeoDataApi {
    private static final int SUCCESS = 0;
    private static final int ERROR = 13;
    private static final int MAX_RESULTS = 5;
    private static final long GEOCODER_TIMEOUT_SECONDS = 30;

    private final Map<String, Place> suggested = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger();

    GeoDataApi() {
    }

    // The geocoder looks the text up worldwide; bounds and filter do not narrow it.
    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query,
                                                                                   LatLngBounds bounds, AutocompleteFilter filter) {
        final List<Address> found = new ArrayList<>();
        final boolean[] failed = new boolean[1];
        final CountDownLatch done = new CountDownLatch(1);
        new Geocoder(client.getContext()).getFromLocationName(query, MAX_RESULTS, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                found.addAll(addresses);
                done.countDown();
            }

            @Override
            public void onError(String errorMessage) {
                failed[0] = true;
                done.countDown();
            }
        });
        // Blocks the caller up to 30 seconds for the geocoder, whereas Play services hands back
        // its PendingResult without waiting.
        try {
            failed[0] |= !done.await(GEOCODER_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            failed[0] = true;
        }
        List<AutocompletePrediction> predictions = new ArrayList<>();
        if (!failed[0]) {
            for (Address address : found) {
                if (address.hasLatitude() && address.hasLongitude()) {
                    // These ids are counters known only to this instance and gone with the
                    // process, unlike Play services' lasting place IDs.
                    String placeId = "geocoder-" + nextId.incrementAndGet();
                    String text = describe(address);
                    suggested.put(placeId, new Place(address.getFeatureName() != null ? address.getFeatureName() : text, text,
                            new LatLng(address.getLatitude(), address.getLongitude())));
                    predictions.add(new AutocompletePrediction(placeId, text));
                }
            }
        }
        return new PendingResult<>(new AutocompletePredictionBuffer(new Status(failed[0] ? ERROR : SUCCESS), predictions));
    }

    // Only places this stand-in has suggested are known.
    public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
        List<Place> places = new ArrayList<>();
        for (String placeId : placeIds) {
            Place place = suggested.get(placeId);
            if (place == null) {
                return new PendingResult<>(new PlaceBuffer(new Status(ERROR), new ArrayList<Place>()));
            }
            places.add(place);
        }
        return new PendingResult<>(new PlaceBuffer(new Status(SUCCESS), places));
    }

    private static String describe(Address address) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(address.getAddressLine(i));
        }
        return text.length() > 0 ? text.toString() : String.valueOf(address.getFeatureName());
    }
}
