/*
 * Lists toll trips for the vehicle and plaza saved in AppSharedPreferences, either in a
 * RecyclerView or as a no-data message holding the server's error or a network-error text. A fetch
 * starts from onCreateView when the tab is already visible, from setUserVisibleHint when the tab
 * becomes visible with a built view, and from each swipe-to-refresh. initUI puts the screen into
 * its loading state before onCreateView's fetch and before each swipe fetch. Unless the fragment
 * has been detached, the callbacks stop the swipe spinner and hide the progress panel.
 */
package com.cynerel.highwaysaathi.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynerel.highwaysaathi.Adapter.TripInfoDataAdapter;
import com.cynerel.highwaysaathi.Interface.MyAlertDialog;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.alertDialog.AppAlertDialog;
import com.cynerel.highwaysaathi.model.tripInfo.TripInfo;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.AppNetworkStatus;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class FragmentTripInfo extends BaseFragment implements MyAlertDialog {
    /**
     * Points at the most recently created instance; each onCreateView replaces it.
     */
    public static FragmentTripInfo mContext;
    private View view;
     private RelativeLayout data, progressBar,nodata;
    private TextView nodate_text;
    /**
     * Filled by FragmentTripInfo_MembersInjector during the inject call in onCreateView.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    private boolean isViewShown = false;
    private SwipeRefreshLayout  swipeContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.trip_info, null);

        ((VksApplication) getActivity().getApplication()).getGitHubComponent().inject(this);

        mContext = this;

        initUI();

        // Looked up after initUI; the refresh listener resets the panels through initUI before
        // fetching again.
        swipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.swipeContainer);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isViewShown=false;
                 initUI();
                getTransactionHistory();
            }
        } );

        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Loads at once when the tab is already visible as its view is built; a hint that comes
        // later goes through setUserVisibleHint.
        if (getUserVisibleHint()) {
            isViewShown = true;
            getTransactionHistory();
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Looks up the panels again on each call and sets the loading state: progress shown, data and
     * no-data hidden, and the message reset to the no-data string. It runs in onCreateView and
     * before each swipe fetch, but not before fetches from setUserVisibleHint.
     */
    private void initUI() {
        nodata = (RelativeLayout) view.findViewById(R.id.nodata);
        nodate_text = (TextView) view.findViewById(R.id.nodate_text);
        data = (RelativeLayout) view.findViewById(R.id.all_non_account_user);
        progressBar = (RelativeLayout) view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        data.setVisibility(View.GONE);
        nodata.setVisibility(View.GONE);
        nodate_text.setText(getString(R.string.nodatafound));

    }

    private void getTransactionHistory() {
        AppNetworkStatus isOnline = AppNetworkStatus.getInstance(getContext());
        // When offline no call is made; the dialog reports back through status, which closes the
        // activity.
        if (!isOnline.isOnline()) {
            new AppAlertDialog(this, getActivity(), "Internet Issue", "You are not online!!!!", "Try Again");
        } else {
            // Vehicle number and plaza id are read fresh on every fetch and passed to tollTrip as
            // separate arguments.
            String plazaId = AppSharedPreferences.getPlazaId(getActivity());
            String vehicleNumber = AppSharedPreferences.getUserVehicleNumber(getActivity());

            Call<TripInfo> vehicleAmount = mGitHubApiInterface.tollTrip(vehicleNumber,plazaId);
            vehicleAmount.enqueue(new Callback<TripInfo>() {
                @Override
                public void onResponse(Call<TripInfo> call, Response<TripInfo> response) {
                    // A response that arrives after the fragment is detached is dropped, because
                    // getString and the views need an attached fragment.
                    if(getActivity() == null || !isAdded()) return;
                    swipeContainer.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                    // A null body shows the network-error text in the no-data panel.
                    if (response.body() == null) {
                        nodata.setVisibility(View.VISIBLE);
                        nodate_text.setText(getString(R.string.net_error_txt));
                    } else if (response.body().getStatus()) {
                        // With a true status, missing or empty data shows the server's error text;
                        // concatenating with "" turns any value into a string, so a null error
                        // shows as null.
                        if (response.body().getData() == null) {
                            nodata.setVisibility(View.VISIBLE);
                            nodate_text.setText(""+response.body().getError());

                        } else if (response.body().getData().size() == 0) {
                            nodata.setVisibility(View.VISIBLE);
                            nodate_text.setText(""+response.body().getError());
                        } else {
                            // Non-empty data shows the list with a new LinearLayoutManager and
                            // adapter each time.
                            data.setVisibility(View.VISIBLE);
                             RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_view);
                            recyclerView.setHasFixedSize(true);

                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            recyclerView.setLayoutManager(layoutManager);
                            TripInfoDataAdapter adapter = new TripInfoDataAdapter(getActivity(), response.body().getData());
                            recyclerView.setAdapter(adapter);
                        }
                    } else {
                        // A false status also shows the server's error text in the no-data panel.
                        nodata.setVisibility(View.VISIBLE);
                       nodate_text.setText(""+response.body().getError());
                    }
                }

                @Override
                public void onFailure(Call<TripInfo> call, Throwable t) {
                    // Transport failures show the network-error text, as a null body does.
                    Activity activity = getActivity();
                    if(activity == null || !isAdded()) return;
                     swipeContainer.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                    nodata.setVisibility(View.VISIBLE);
                    nodate_text.setText(getString(R.string.net_error_txt));

                }
            });
        }
    }



    /**
     * Any alert result closes the hosting activity; alertStatus is not read.
     */
    @Override
    public void status(String alertStatus) {
        getActivity().finish();
    }

    /**
     * Fetches each time the tab becomes visible with its view built; a hint that arrives before
     * the view exists is acted on when the view is created.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getView() != null) {
                isViewShown = true;
                getTransactionHistory();

            } else {
                isViewShown = false;
            }
        }
    }

}
