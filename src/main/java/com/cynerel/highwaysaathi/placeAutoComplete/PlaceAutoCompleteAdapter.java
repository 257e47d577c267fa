/*
 * Suggests places as the user types by asking the Places autocomplete service on the filter's
 * worker thread and showing the answers in the list. The filter's performFiltering calls
 * getPredictions, which blocks until the service replies and copies each prediction into a
 * PlaceAutocomplete row. publishResults then runs on the UI thread and swaps that list into
 * mResultList, which getCount and getItem read instead of ArrayAdapter's own storage. A connected
 * client must be passed to setGoogleApiClient before typing starts; until then every query yields
 * no rows.
 */
package com.cynerel.highwaysaathi.placeAutoComplete;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.cynerel.highwaysaathi.utility.Logger;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Suggestions for the typed place name from the Places autocomplete service, biased to the given
 * bounds. Each row shows a prediction's full text; its place id is kept for the detail lookup.
 */
public class PlaceAutoCompleteAdapter extends ArrayAdapter<PlaceAutoCompleteAdapter.PlaceAutocomplete> implements Filterable {

    private static final String TAG = "PlaceAutoCompleteAdapter";
    /**
     * Passed unchanged into every query to bias the predictions toward this area.
     */
    private final LatLngBounds mBounds;
    private final AutocompleteFilter mPlaceFilter;
    /**
     * Set after construction, so it stays null until setGoogleApiClient is called; getPredictions
     * checks for that.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Starts empty so getCount is 0 before the first query; later it is replaced as a whole, never
     * edited in place.
     */
    private List<PlaceAutocomplete> mResultList = new ArrayList<PlaceAutocomplete>();

    public PlaceAutoCompleteAdapter(Context context, int resource, LatLngBounds bounds, AutocompleteFilter filter) {
        super(context, resource);
        mBounds = bounds;
        mPlaceFilter = filter;
    }

    public void setGoogleApiClient(GoogleApiClient googleApiClient) {
        mGoogleApiClient = googleApiClient;
    }

    /**
     * Both overrides read mResultList, so rows added through ArrayAdapter's add methods would not
     * be shown.
     */
    @Override
    public int getCount() {
        return mResultList.size();
    }

    @Override
    public PlaceAutocomplete getItem(int position) {
        return mResultList.get(position);
    }

    /**
     * Runs on the filter's worker thread and waits for the service. Null when the client is not
     * connected or the query failed.
     */
    private List<PlaceAutocomplete> getPredictions(CharSequence constraint) {
        // Gives up at once rather than queue a request on a client that cannot serve it;
        // performFiltering then returns empty results.
        if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
            Logger.e(TAG, "Google API client is not connected");
            return null;
        }
        PendingResult<AutocompletePredictionBuffer> results = Places.GeoDataApi
                .getAutocompletePredictions(mGoogleApiClient, constraint.toString(), mBounds, mPlaceFilter);
        // Blocks this worker thread for up to 60 seconds; the UI thread is not held, because
        // filtering runs off it.
        AutocompletePredictionBuffer predictions = results.await(60, TimeUnit.SECONDS);
        if (!predictions.getStatus().isSuccess()) {
            Logger.e(TAG, "autocomplete query failed " + predictions.getStatus());
            // The buffer holds service data that must be released on every path, including this
            // failure path.
            predictions.release();
            return null;
        }
        List<PlaceAutocomplete> resultList = new ArrayList<PlaceAutocomplete>();
        for (AutocompletePrediction prediction : predictions) {
            // Passing null to getFullText yields plain text with no match styling; the place id is
            // kept for the later detail lookup.
            resultList.add(new PlaceAutocomplete(prediction.getPlaceId(), prediction.getFullText(null)));
        }
        // Safe to release here because the id and text have already been copied into the new rows.
        predictions.release();
        return resultList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint, as when the text is cleared, skips the query and publishes a
                // count of 0.
                if (constraint != null) {
                    List<PlaceAutocomplete> list = getPredictions(constraint);
                    if (list != null) {
                        results.values = list;
                        results.count = list.size();
                    }
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only a non-empty answer replaces the rows; a failed or empty query invalidates
                // the view and leaves mResultList as it was.
                if (results != null && results.count > 0) {
                    // values is typed Object, so the cast restores the list built in
                    // performFiltering.
                    mResultList = (List<PlaceAutocomplete>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    public static class PlaceAutocomplete {

        public CharSequence placeId;
        public CharSequence description;

        PlaceAutocomplete(CharSequence placeId, CharSequence description) {
            this.placeId = placeId;
            this.description = description;
        }

        @Override
        public String toString() {
            // ArrayAdapter draws each row from toString, so a row shows the prediction's full
            // text.
            return description.toString();
        }
    }
}
