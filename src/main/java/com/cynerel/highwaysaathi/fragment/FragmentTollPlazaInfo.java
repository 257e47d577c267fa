/*
 * Shows the toll plazas of one route and, on a tap, the fares of the chosen plaza, with both
 * fetched asynchronously through the injected API. newInstance stores route_id and route_name as
 * arguments. onCreateView reads them, wires the list and starts fetchPlazas, whose reply fills the
 * shared plazas list and the adapter in the same order. fetchFares then reads a plaza from that
 * list by its tapped position and writes the fare text into the fares view, which also shows every
 * error message.
 */
package com.cynerel.highwaysaathi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.model.tollInformation.getAllRoute.fareDetails.FareDetails;
import com.cynerel.highwaysaathi.model.tollInformation.getAllRoute.routeDetails.Data;
import com.cynerel.highwaysaathi.model.tollInformation.getAllRoute.routeDetails.RouteDetails;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The toll plazas of one route (arguments route_id, route_name); a tapped plaza shows its fares.
 */
public class FragmentTollPlazaInfo extends Fragment {
    /**
     * Set by the injection call at the top of onCreateView, so no request may run before that
     * call.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    /**
     * The fares view shows fare results, loading text and every failure message.
     */
    private TextView title, fares;
    /**
     * Kept in the same order as the adapter's names, so a tapped position indexes the matching
     * plaza.
     */
    private final List<Data> plazas = new ArrayList<>();

    /**
     * Use this factory rather than the bare constructor, because onCreateView reads both argument
     * keys and getArguments is null without setArguments.
     */
    public static FragmentTollPlazaInfo newInstance(int routeId, String routeName) {
        Bundle args = new Bundle();
        args.putInt("route_id", routeId);
        args.putString("route_name", routeName);
        FragmentTollPlazaInfo fragment = new FragmentTollPlazaInfo();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((VksApplication) getActivity().getApplication()).getGitHubComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_toll_plaza_info, container, false);
        title = (TextView) view.findViewById(R.id.toll_plaza_title);
        fares = (TextView) view.findViewById(R.id.toll_fare_details);
        // The route name fills the format argument of the toll_plazas_on string.
        title.setText(getString(R.string.toll_plazas_on, getArguments().getString("route_name")));
        ListView list = (ListView) view.findViewById(R.id.toll_plaza_list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position maps straight into plazas, which is valid only while plazas and the
                // adapter come from the same reply.
                fetchFares(plazas.get(position));
            }
        });
        // Started after the click listener is set, so the list responds to taps as soon as the
        // adapter arrives.
        fetchPlazas(list);
        return view;
    }

    // The route's id goes in the plazaID field that the call names.
    private void fetchPlazas(final ListView list) {
        mGitHubApiInterface.getTollPlazaList(getArguments().getInt("route_id")).enqueue(new Callback<RouteDetails>() {
            @Override
            public void onResponse(Call<RouteDetails> call, Response<RouteDetails> response) {
                // A reply can arrive after the fragment is detached; getString and getActivity
                // need it attached, so such replies are dropped.
                if (!isAdded()) return;
                if (response.body() == null || !response.body().getSuccess()) {
                    // A null body, as with an HTTP error status, shows the generic no-answer text;
                    // a body with success false shows its own message.
                    fares.setText(response.body() == null ? getString(R.string.highway_no_answer) : response.body().getMessage());
                    return;
                }
                // Cleared before refilling so that a repeated fetch does not append duplicate
                // plazas after the old ones.
                plazas.clear();
                List<String> names = new ArrayList<>();
                for (Data plaza : response.body().getData()) {
                    plazas.add(plaza);
                    // For example, ROUTE "A1" with description "Km 12" is listed as "A1 (Km 12)".
                    names.add(plaza.getROUTE() + " (" + plaza.getRouteDescription() + ")");
                }
                list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
            }

            @Override
            public void onFailure(Call<RouteDetails> call, Throwable t) {
                // A network failure shows the same no-answer text as a missing body, but only
                // while the fragment is attached.
                if (isAdded()) fares.setText(R.string.highway_no_answer);
            }
        });
    }

    private void fetchFares(final Data plaza) {
        // Loading text replaces any earlier fares until this reply arrives or fails.
        fares.setText(R.string.highway_loading);
        // The plaza id is sent as a String, converted with String.valueOf.
        mGitHubApiInterface.getTollFareDetails(String.valueOf(plaza.getPlazaID())).enqueue(new Callback<FareDetails>() {
            @Override
            public void onResponse(Call<FareDetails> call, Response<FareDetails> response) {
                if (!isAdded()) return;
                if (response.body() == null || !response.body().getSuccess()) {
                    fares.setText(response.body() == null ? getString(R.string.highway_no_answer) : response.body().getMessage());
                    return;
                }
                // The header names the plaza by its ROUTE field, and one line per fare entry
                // follows.
                StringBuilder text = new StringBuilder(getString(R.string.toll_fares_at, plaza.getROUTE()));
                for (com.cynerel.highwaysaathi.model.tollInformation.getAllRoute.fareDetails.Data fare : response.body().getData()) {
                    // Each line fills toll_fare_line with the vehicle type and the single, return
                    // and monthly pass amounts, in that order.
                    text.append('\n').append(getString(R.string.toll_fare_line, fare.getVehicleType(), fare.getSingleJourney(),
                            fare.getReturnJourney(), fare.getMonthlyPass()));
                }
                fares.setText(text);
            }

            @Override
            public void onFailure(Call<FareDetails> call, Throwable t) {
                // Attach check matches the one in onResponse, because setText on a detached view
                // is useless and getString would fail.
                if (isAdded()) fares.setText(R.string.highway_no_answer);
            }
        });
    }
}
