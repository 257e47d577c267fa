/*
 * Shows the toll routes and the plazas on the one the user picks. onCreate injects the API, wires
 * the advisory and favourites buttons and the list tap, then fetchRoutes asks the server for all
 * routes. The response fills routes and the displayed names in the same order, so a tapped
 * position leads back to its route. That route's id and description go to FragmentTollPlazaInfo,
 * which replaces whatever plaza view the container held.
 */
package com.cynerel.highwaysaathi.tollInformation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cynerel.highwaysaathi.AdvisoryActivity;
import com.cynerel.highwaysaathi.FavouriteRootActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.fragment.FragmentTollPlazaInfo;
import com.cynerel.highwaysaathi.model.tollInformation.getAllRoute.Data;
import com.cynerel.highwaysaathi.model.tollInformation.getAllRoute.GetAllRoute;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the toll routes; a tapped route shows its plazas and their fares in FragmentTollPlazaInfo below the list.
 */
public class TollInformationActivity extends AppCompatActivity {
    /**
     * Filled by the application's injection component in onCreate; it stays null until then, so
     * injection must come before fetchRoutes.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    /**
     * Shows the server's message, or the no-answer text when no usable reply came.
     */
    private TextView status;
    /**
     * Parallel to the adapter's names list, so list positions index it directly.
     */
    private final List<Data> routes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toll_information);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        status = (TextView) findViewById(R.id.toll_route_status);
        findViewById(R.id.btn_toll_advisories).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TollInformationActivity.this, AdvisoryActivity.class));
            }
        });
        findViewById(R.id.btn_toll_favourites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TollInformationActivity.this, FavouriteRootActivity.class));
            }
        });
        ListView list = (ListView) findViewById(R.id.toll_route_list);
        // The listener is set before any adapter exists; it only fires once fetchRoutes has filled
        // routes and set the adapter.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Data route = routes.get(position);
                // Uses replace, so tapping another route swaps the shown plazas rather than
                // stacking a second fragment.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.toll_plaza_container, FragmentTollPlazaInfo.newInstance(route.getId(), route.getRoughtdetails()))
                        .commit();
            }
        });
        // Runs after injection, so mGitHubApiInterface is set when the call is built.
        fetchRoutes(list);
    }

    private void fetchRoutes(final ListView list) {
        Call<GetAllRoute> data = mGitHubApiInterface.getTollRouteList("https://www.roadservice.example/api/Route/GetAllRoute");
        // The request runs in the background and Retrofit delivers these callbacks on the main
        // thread, so they may touch views directly.
        data.enqueue(new Callback<GetAllRoute>() {
            @Override
            public void onResponse(Call<GetAllRoute> call, Response<GetAllRoute> response) {
                // Retrofit leaves the body null on an error status or an empty reply; that is
                // shown as no answer.
                if (response.body() == null) {
                    status.setText(R.string.highway_no_answer);
                    return;
                }
                // The server's message is shown whether or not the request succeeded.
                status.setText(response.body().getMessage());
                if (response.body().getSuccess()) {
                    List<String> names = new ArrayList<>();
                    // Each route goes into both lists in the same step, keeping position i in the
                    // adapter matched to routes.get(i).
                    for (Data route : response.body().getData()) {
                        routes.add(route);
                        names.add(route.getRoughtdetails());
                    }
                    // A fresh adapter over the names replaces the list's contents in one step.
                    list.setAdapter(new ArrayAdapter<>(TollInformationActivity.this, android.R.layout.simple_list_item_1, names));
                }
            }

            @Override
            public void onFailure(Call<GetAllRoute> call, Throwable t) {
                // Network failures and unreadable replies end here and show the same text as an
                // empty body.
                status.setText(R.string.highway_no_answer);
            }
        });
    }
}
