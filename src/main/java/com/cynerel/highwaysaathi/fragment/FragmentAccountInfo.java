/*
 * Shows the logged-in vehicle's toll account for its home plaza. initUI reads the vehicle number
 * and user type from shared preferences, shows either the account layout or the single-trip
 * layout, and then calls fetchData, which sends one request through the injected API service. The
 * response callback fills the account fields for monthly or smart trip users, or fills a trip list
 * for any other user type. It also writes the monthly amount and account name back into
 * preferences. setUserVisibleHint fetches again when the page becomes visible after its view
 * exists, and the isViewShown flag it sets decides whether initUI skips its own fetch.
 */
package com.cynerel.highwaysaathi.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynerel.highwaysaathi.Adapter.AdapterSingleTripUser;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VehicleLoginActivity;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.model.tollUserDeatils.MonthlyTrip;
import com.cynerel.highwaysaathi.model.tollUserDeatils.SingleTrip;
import com.cynerel.highwaysaathi.model.tollUserDeatils.TollLoginUserDeatils;
import com.cynerel.highwaysaathi.notification.Local_Notification;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.AppNetworkStatus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This fragment is use to display Account information
 ******/

@SuppressLint("ValidFragment")
public class FragmentAccountInfo extends BaseFragment {

    /**
     * These labels are filled only for monthly_trip or smart_trip responses, and always from the
     * first MonthlyTrip entry.
     */
    private TextView acctId, acctVehicleNo, acctTrips, acctVehicleClass, acctRechargeType, acctLastRecharge, acctExpiryDate, account_name, acct_mamount, plaza_name;
    private View view;
    private RecyclerView mRecyclerViewSingleUser;
    /**
     * Both values start empty and are read from preferences in initUI; if both are still empty,
     * fetchData treats the user as logged out.
     */
    private String vehicleNumber = "", userType = "";
    /**
     * Set in onCreateView through the application's component; fetchData needs it, so injection
     * has to happen before initUI runs.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    private LinearLayout nonAccountUser;
    private RecyclerView.Adapter mAdapter;
    private RelativeLayout nodata;
    /**
     * Rebuilt on each non-empty single-trip response and cleared first, so repeated fetches do not
     * pile up entries.
     */
    List<String> amount = new ArrayList<>();
    List<String> dateTime = new ArrayList<>();
    public AlertDialog dialog;
    /**
     * Set to true when setUserVisibleHint has fetched with a view already present; in that case
     * initUI skips its own fetch.
     */
    private boolean isViewShown = false;
    /**
     * counter makes the low-trip check run only on the first monthly response. If that response
     * has 5 trips, counter becomes 1 and no alert is shown, and a later response with 1 trip will
     * not alert either.
     */
    int trips, counter = 0;
    Local_Notification notification = new Local_Notification();

    public FragmentAccountInfo() {
        //default constructor
    }

    /******
     return fragment  view
     ******/
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_accountinfo, null);
        ((VksApplication) getActivity().getApplication()).getGitHubComponent().inject(this);
        // Injection on the line above must come first, because initUI may call fetchData, which
        // uses mGitHubApiInterface.
        initUI();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    /****
     this method is use to Initialize view
     **********/
    private void initUI() {
        acctId = view.findViewById(R.id.acctId);
        acctVehicleNo = view.findViewById(R.id.acctVehicleNo);
        acctTrips = view.findViewById(R.id.acctAvailability);
        acctVehicleClass = view.findViewById(R.id.acctVehicleClass);
        acctRechargeType = view.findViewById(R.id.acctRechargeType);
        acctLastRecharge = view.findViewById(R.id.acctLastRecharge);
        acctExpiryDate = view.findViewById(R.id.acctExpiryDate);
        account_name = view.findViewById(R.id.account_name);
        acct_mamount = view.findViewById(R.id.acct_mamount);
        plaza_name = view.findViewById(R.id.plaza_name);
        // Resets the stored amount to "0" so an earlier value is not kept; a monthly response
        // later replaces it.
        AppSharedPreferences.setPlazaAmount(getActivity(), "0");
        nodata = view.findViewById(R.id.nodata);
        final LinearLayout accountUser = view.findViewById(R.id.ll_account_user);
        nonAccountUser = view.findViewById(R.id.ll_non_account_user);

        if (getActivity() != null) {
            vehicleNumber = AppSharedPreferences.getUserVehicleNumber(getActivity());
            userType = AppSharedPreferences.getUserType(getActivity());

            // The match ignores case; any user type other than single_trip gets the account
            // layout.
            if (userType.equalsIgnoreCase("single_trip")) {
                nonAccountUser.setVisibility(View.VISIBLE);
            } else {
                accountUser.setVisibility(View.VISIBLE);
            }
            // here we call fetchData method
            if (!isViewShown) {
                // Runs when no visible-hint fetch has happened yet, so a freshly created view
                // still loads its data.
                fetchData();
            }
        }

    }

    /*********
     this method is use to fetch data from server or api
     *********/
    public void fetchData() {

        // When offline, only a popup is shown and no request is sent.
        if (!(AppNetworkStatus.getInstance(getContext()).isOnline())) {
            showPop("Internet Issue", "You are not online!!!!");
        } else if (vehicleNumber.equals("") && userType.equals("")) {
            // Both values empty means there is no stored login, so the app returns to the login
            // screen.
            removeAccount();
        } else {

            // The dialog is not shown while the activity is finishing.
            if (!getActivity().isFinishing()) {
                showProgressDialog("Please Wait...");
            }
            // The plaza id and the trimmed plaza value are sent after the vehicle number and user
            // type, in that order.
            String school = AppSharedPreferences.getPlazaId(getActivity());
            String schooltype = AppSharedPreferences.getPlaza(getActivity()).trim();

            Log.d("Account", vehicleNumber + "\n" + school + "\n" + schooltype + "\n" + userType);
            Call<TollLoginUserDeatils> user = mGitHubApiInterface.userHomePlazaData(vehicleNumber, userType, school, schooltype);
            // Retrofit runs the call in the background and delivers the callbacks on the main
            // thread, so views can be touched in them.
            user.enqueue(new Callback<TollLoginUserDeatils>() {
                @Override
                public void onResponse(Call<TollLoginUserDeatils> call, Response<TollLoginUserDeatils> response) {
                    // the fragment may have been detached while the request was running
                    if (getActivity() == null || !isAdded()) {
                        return;
                    }
                    // The dialog is hidden before any branch, so it closes even when the response
                    // fills nothing.
                    if (!getActivity().isFinishing()) {
                        hideProgressDialog();
                    }

                    // Retrofit gives a null body for non-2xx responses as well as for empty ones,
                    // and both cases show the network error popup.
                    if (response.body() == null) {
                        showPop(getString(R.string.net_error), getString(R.string.net_error_txt));

                    } else {
                        Log.i("Vehicle Login", "<---------Fetch data responce----------->");
                        // When success is false, nothing but the dialog changes.
                        if (response.body().getSuccess()) {

                            // monthly_trip and smart_trip (ignoring case) take the account branch;
                            // single_trip and every other type fall through to the trip list.
                            if (response.body().getUserType().equalsIgnoreCase("monthly_trip") || response.body().getUserType().equalsIgnoreCase("smart_trip")) {
                                if (response.body().getMonthlyTrip() != null && !response.body().getMonthlyTrip().isEmpty()) {
                                    plaza_name.setText(AppSharedPreferences.getPlazaName(getActivity()));
                                    acctId.setText(response.body().getMonthlyTrip().get(0).getAccountId());
                                    acctVehicleNo.setText(response.body().getMonthlyTrip().get(0).getVehicleNumber());
                                    acctTrips.setText(response.body().getMonthlyTrip().get(0).getTrips());
                                    acctVehicleClass.setText(response.body().getMonthlyTrip().get(0).getClassID());
                                    acctRechargeType.setText(response.body().getMonthlyTrip().get(0).getUserType());
                                    acctLastRecharge.setText(response.body().getMonthlyTrip().get(0).getValidFrom());
                                    acctExpiryDate.setText(response.body().getMonthlyTrip().get(0).getValidTo());
                                    acct_mamount.setText(response.body().getMonthlyTrip().get(0).getMonthAmount());
                                    account_name.setText(response.body().getMonthlyTrip().get(0).getAccountName());
                                    // This parses the same string shown in acctTrips; a
                                    // non-numeric value would throw here, after the labels were
                                    // already set.
                                    trips = Integer.parseInt(response.body().getMonthlyTrip().get(0).getTrips());
                                    // Replaces the "0" stored in initUI.
                                    AppSharedPreferences.setPlazaAmount(getActivity(), response.body().getMonthlyTrip().get(0).getMonthAmount());
                                    AppSharedPreferences.storePlazaAccountName(getActivity(), response.body().getMonthlyTrip().get(0).getAccountName());

                                    if (counter == 0) {
                                        counter++;
                                        // The threshold includes 2: 2 trips raises the alert, 3
                                        // trips does not.
                                        if (trips <= 2) {
                                            notification.localgenerateNotification(getActivity(), "Your Trips/Validity is going to expire.Please Recharge.", "Recharge Alert!!", "");
                                        }
                                    }
                                }
                            } else {
                                // A null list leaves the views exactly as initUI set them.
                                if (response.body().getSingleTrip() != null) {
                                    List<SingleTrip> tollsingleDeatilses = response.body().getSingleTrip();

                                    // An empty list hides the trip container and shows the no-data
                                    // view instead.
                                    if (tollsingleDeatilses.size() == 0) {
                                        nonAccountUser.setVisibility(View.GONE);
                                        nodata.setVisibility(View.VISIBLE);
                                    } else {
                                        amount.clear();
                                        dateTime.clear();
                                        for (int i = 0; i < tollsingleDeatilses.size(); i++) {
                                            amount.add(tollsingleDeatilses.get(i).getAmount());
                                            dateTime.add(tollsingleDeatilses.get(i).getCreatedDate());
                                        }
                                        nonAccountUser.setVisibility(View.VISIBLE);
                                        nodata.setVisibility(View.GONE);
                                        // A new adapter over the full response list is attached on
                                        // each fetch, replacing the previous one.
                                        mRecyclerViewSingleUser = view.findViewById(R.id.rv_single_trip);
                                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                                        mRecyclerViewSingleUser.setLayoutManager(mLayoutManager);
                                        mAdapter = new AdapterSingleTripUser(getActivity(), tollsingleDeatilses);
                                        mRecyclerViewSingleUser.setAdapter(mAdapter);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<TollLoginUserDeatils> call, Throwable t) {
                    // The fragment may have been detached while the request ran, so the dialog and
                    // popup are touched only while it is attached.
                    Activity mActivity = getActivity();
                    if (mActivity != null && isAdded()) {
                        if (!getActivity().isFinishing()) {
                            hideProgressDialog();
                        }
                        showPop(getString(R.string.net_error), getString(R.string.net_error_txt));
                    }
                }
            });
        }
    }

    /*******
     this method is to hide our loader progress
     ***********/
    @Override
    public void onPause() {
        super.onPause();
        // Hides the progress dialog so it does not stay on screen while the fragment is paused.
        if (!getActivity().isFinishing()) {
            hideProgressDialog();
        }
    }

    /*******
     this method is use to reset our user data in shared preference
     **********/
    private void removeAccount() {
        // Clears the stored toll login, opens the vehicle login screen and finishes this activity
        // so the user cannot return to it.
        AppSharedPreferences.storeTollLogin(getActivity(), "");
        startActivity(new Intent(getActivity(), VehicleLoginActivity.class));
        getActivity().finish();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A non-null getView means onCreateView has already run, so the data can be fetched again
        // at once.
        if (isVisibleToUser) {
            if (getView() != null) {
                //on page resume
                isViewShown = true;
                fetchData();
            } else {
                // With no view yet, the fetch is left to initUI when the view is created.
                isViewShown = false;
            }
        }
    }
}
