/*
 * Manages favourite routes through three TaskServiceAPI calls that all answer into one status
 * line: favroot with "Add" saves the typed source and destination, favrootgetdata with "Get" lists
 * them into a ListView, and deleteFavRoot removes one by id. A successful save and any answered
 * delete end by calling fetchRoutes, so the list is reloaded from the server rather than edited in
 * place. A missing body or network failure shows the no-answer text and leaves the list as it was.
 */
package com.cynerel.highwaysaathi;

import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.model.favouriteRoot.Data;
import com.cynerel.highwaysaathi.model.favouriteRoot.FavouriteRootDeleteData;
import com.cynerel.highwaysaathi.model.favouriteRoot.FavouriteRootGetData;
import com.cynerel.highwaysaathi.model.favouriteRoot.FavouriteRootPojo;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The device's favourite routes (kept on the server under its GCM id): lists them, saves a new one, deletes one.
 */
public class FavouriteRootActivity extends AppCompatActivity {
    /**
     * Injected in onCreate before fetchRoutes runs; every call here uses it.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    /**
     * Coordinates are kept as typed text and sent as trimmed strings; nothing here checks them as
     * numbers.
     */
    private EditText sourceName, sourceLat, sourceLong, destinationName, destinationLat, destinationLong;
    private TextView status;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_root);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        sourceName = (EditText) findViewById(R.id.fav_source_name);
        sourceLat = (EditText) findViewById(R.id.fav_source_lat);
        sourceLong = (EditText) findViewById(R.id.fav_source_long);
        destinationName = (EditText) findViewById(R.id.fav_destination_name);
        destinationLat = (EditText) findViewById(R.id.fav_destination_lat);
        destinationLong = (EditText) findViewById(R.id.fav_destination_long);
        status = (TextView) findViewById(R.id.fav_status);
        list = (ListView) findViewById(R.id.fav_route_list);
        // The route starts where the user is, if LocationUpdate has stored a position (unset reads 0.0).
        if (AppSharedPreferences.getCurrentLatitude(this) != 0) {
            // Fills only the source coordinates; the source name is left for the user.
            sourceLat.setText(String.valueOf(AppSharedPreferences.getCurrentLatitude(this)));
            sourceLong.setText(String.valueOf(AppSharedPreferences.getCurrentLongitude(this)));
        }
        findViewById(R.id.fav_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveRoute();
            }
        });
        // Loads the saved routes once on create; later loads follow a save or a delete.
        fetchRoutes();
    }

    private void saveRoute() {
        // ANDROID_ID is sent alongside the GCM key id with each new route.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Arguments are positional and must keep favroot's order: action, GCM key id, source name,
        // lat, long, destination name, lat, long, device id.
        Call<FavouriteRootPojo> data = mGitHubApiInterface.favroot("Add", AppSharedPreferences.getGcmKeyId(this),
                sourceName.getText().toString().trim(), sourceLat.getText().toString().trim(), sourceLong.getText().toString().trim(),
                destinationName.getText().toString().trim(), destinationLat.getText().toString().trim(),
                destinationLong.getText().toString().trim(), deviceId);
        data.enqueue(new Callback<FavouriteRootPojo>() {
            @Override
            public void onResponse(Call<FavouriteRootPojo> call, Response<FavouriteRootPojo> response) {
                // A null body, such as from an HTTP error, leaves the typed fields untouched so
                // the user can retry.
                if (response.body() == null) {
                    status.setText(R.string.highway_no_answer);
                    return;
                }
                status.setText(response.body().getMessage());
                if (response.body().getSuccess()) {
                    // Only the destination is cleared, so several routes can be saved from the
                    // same source without retyping it.
                    destinationName.setText("");
                    destinationLat.setText("");
                    destinationLong.setText("");
                    // Reloads so the new route appears as a row with its own delete button.
                    fetchRoutes();
                }
            }

            @Override
            public void onFailure(Call<FavouriteRootPojo> call, Throwable t) {
                status.setText(R.string.highway_no_answer);
            }
        });
    }

    private void fetchRoutes() {
        Call<FavouriteRootGetData> data = mGitHubApiInterface.favrootgetdata("Get", AppSharedPreferences.getGcmKeyId(this));
        data.enqueue(new Callback<FavouriteRootGetData>() {
            @Override
            public void onResponse(Call<FavouriteRootGetData> call, Response<FavouriteRootGetData> response) {
                if (response.body() == null) {
                    status.setText(R.string.highway_no_answer);
                    return;
                }
                status.setText(response.body().getMessage());
                // On a refusal only the message shows; the previous adapter, if any, stays.
                if (response.body().getSuccess()) {
                    list.setAdapter(new RouteAdapter(response.body()));
                }
            }

            @Override
            public void onFailure(Call<FavouriteRootGetData> call, Throwable t) {
                status.setText(R.string.highway_no_answer);
            }
        });
    }

    /**
     * Called from a row's delete button; no confirmation is asked.
     */
    private void deleteRoute(Data route) {
        // The route's id is all the delete call sends.
        mGitHubApiInterface.deleteFavRoot(route.getId()).enqueue(new Callback<FavouriteRootDeleteData>() {
            @Override
            public void onResponse(Call<FavouriteRootDeleteData> call, Response<FavouriteRootDeleteData> response) {
                if (response.body() == null) {
                    status.setText(R.string.highway_no_answer);
                    return;
                }
                status.setText(response.body().getMessage());
                // Reloads after any answered delete, even a refused one, so the list matches what
                // the server now holds.
                fetchRoutes();
            }

            @Override
            public void onFailure(Call<FavouriteRootDeleteData> call, Throwable t) {
                status.setText(R.string.highway_no_answer);
            }
        });
    }

    /** One row per route: "source → destination" and a delete button. */
    private class RouteAdapter extends ArrayAdapter<Data> {
        /**
         * Backed by the reply's data list; getItem reads from it.
         */
        RouteAdapter(FavouriteRootGetData routes) {
            super(FavouriteRootActivity.this, R.layout.favourite_route_row, routes.getData());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when given; the listener is set again on every call, so a
            // reused row deletes its current route, not the one it first showed.
            View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.favourite_route_row, parent, false);
            final Data route = getItem(position);
            ((TextView) row.findViewById(R.id.fav_route_name)).setText(getString(R.string.fav_route_line, route.getSourceName(), route.getDestinationName()));
            row.findViewById(R.id.fav_route_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteRoute(route);
                }
            });
            return row;
        }
    }
}
