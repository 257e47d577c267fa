/*
 * Shows the toll transaction history for the vehicle and plaza saved in AppSharedPreferences, and
 * fetches or emails the receipt PDF for one order. onCreateView injects the TaskServiceAPI, caches
 * the views through initUI and may start the history request; setUserVisibleHint starts it when
 * the tab is shown later. Each request first shows the progress panel, and every callback hides it
 * again unless the fragment has been detached by then. Results go to a RecyclerView, a no-data
 * panel or a popup from showPop, and the public static mContext exposes the latest instance, whose
 * public downloadPdf and sendPdf take an order number.
 */
package com.cynerel.highwaysaathi.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cynerel.highwaysaathi.Adapter.TransactionDataAdapter;
import com.cynerel.highwaysaathi.AdminUserInfoActivity;
import com.cynerel.highwaysaathi.Interface.MyAlertDialog;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.alertDialog.AppAlertDialog;
import com.cynerel.highwaysaathi.model.TransactionHistory.TransactionHistoryApi;
import com.cynerel.highwaysaathi.model.pdf.Pdf;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.AppNetworkStatus;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class FragmentTransactionHistory extends BaseFragment implements MyAlertDialog ,View.OnClickListener {
    /**
     * Root inflated in onCreateView; initUI and the success callback search it for child views, so
     * it must be set before either runs.
     */
    private View view;
    RelativeLayout data;
    private RelativeLayout nodata, progressBar;
    private FloatingActionButton actionButton;
    /**
     * Read once in initUI, so each view creation picks up the saved vehicle number and later
     * fetches reuse it.
     */
    private String vehicleNumber;
    /**
     * Filled by FragmentTransactionHistory_MembersInjector during the inject call in onCreateView,
     * and null before that call.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    /**
     * Becomes true when setUserVisibleHint fetches with a built view, which makes onCreateView
     * skip its own fetch; a visible hint that arrives before the view exists sets it back to
     * false.
     */
    private boolean isViewShown = false;
    public static FragmentTransactionHistory mContext;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with no parent, so the inflater does not apply the layout parameters of the
        // layout's root.
        view = inflater.inflate(R.layout.transactionhistory_tab, null);

        ((VksApplication) getActivity().getApplication()).getGitHubComponent().inject(this);

        // Replaced on every view creation, so this always points at the most recently created
        // instance.
        mContext = this;
        // initUI looks up children of view, so it must run after inflation and before any fetch
        // touches progressBar.
        initUI();
        // Loads now only when the tab is already visible and no hint has fetched against a built
        // view; otherwise the load comes from setUserVisibleHint.
        if (!isViewShown && getUserVisibleHint()) {
            getTransactionHistory();
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Caches the panels and the floating button from view, reads the saved vehicle number and
     * hides the button, whose clicks go to onClick.
     */
    private void initUI() {
        nodata = (RelativeLayout) view.findViewById(R.id.nodata);
        progressBar = (RelativeLayout) view.findViewById(R.id.progressBar);
        data = (RelativeLayout) view.findViewById(R.id.all_non_account_user);
        actionButton = (FloatingActionButton) view.findViewById(R.id.fab);
        vehicleNumber = AppSharedPreferences.getUserVehicleNumber(getActivity());
        actionButton.setVisibility(View.GONE);
        actionButton.setOnClickListener(this);
    }

    private void getTransactionHistory() {
        AppNetworkStatus isOnline = AppNetworkStatus.getInstance(getContext());
        // When offline no request is made and the progress panel is not shown; the dialog gets
        // this fragment as its MyAlertDialog listener, and status closes the activity.
        if (!isOnline.isOnline()) {
            new AppAlertDialog(this, getActivity(), "Internet Issue", "You are not online!!!!", "Try Again");
        } else {
            progressBar.setVisibility(View.VISIBLE);
            // Plaza values are read on every call, unlike vehicleNumber, so a plaza saved after
            // the view was created is used by the next fetch.
            String plazaId = AppSharedPreferences.getPlazaId(getActivity());
            AppSharedPreferences.getPlazaName(getActivity());
            String plaza = AppSharedPreferences.getPlaza(getActivity());
            // Values are URL-encoded and appended, e.g. vehicle AB12 and plaza id 7 give
            // ...?vehicleNo=AB12&PlazaId=7&PlazaName= followed by the saved plaza.
            String url = "https://www.tollservice.example/api/TransactionApi?vehicleNo=" + Uri.encode(vehicleNumber) + "&PlazaId=" + Uri.encode(plazaId) + "&PlazaName="+Uri.encode(plaza) ;

            // enqueue runs the call asynchronously and delivers the callbacks later, when the
            // fragment may already be gone.
            Call<TransactionHistoryApi> vehicleAmount = mGitHubApiInterface.getTransactionHistory(url);
            vehicleAmount.enqueue(new Callback<TransactionHistoryApi>() {
                @Override
                public void onResponse(Call<TransactionHistoryApi> call, Response<TransactionHistoryApi> response) {
                    // A response that arrives after the fragment is detached is dropped, because
                    // getString and the cached views need an attached fragment.
                    if(getActivity() == null || !isAdded()) return;
                    progressBar.setVisibility(View.GONE);
                    // A null body, which Retrofit gives for a non-2xx status, is shown as a
                    // network error.
                    if (response.body() == null) {
                        showPop(getString(R.string.net_error), getString(R.string.net_error_txt));
                    } else if (response.body().getSuccess()) {
                        // Null and empty data both show the no-data panel; the data panel is
                        // hidden.
                        if (response.body().getData() == null) {
                            data.setVisibility(View.GONE);
                            nodata.setVisibility(View.VISIBLE);

                        } else if (response.body().getData().size() == 0) {
                            data.setVisibility(View.GONE);
                            nodata.setVisibility(View.VISIBLE);

                        } else {
                            nodata.setVisibility(View.GONE);
                            data.setVisibility(View.VISIBLE);
                            // The RecyclerView gets a new LinearLayoutManager and adapter on every
                            // non-empty result, replacing any earlier list.
                            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_view);
                            recyclerView.setHasFixedSize(true);

                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            recyclerView.setLayoutManager(layoutManager);
                            TransactionDataAdapter adapter = new TransactionDataAdapter(getActivity(), response.body().getData());
                            recyclerView.setAdapter(adapter);
                        }
                    } else {
                        // A false success flag shows the server's message in a popup.
                        showPop("Message", response.body().getMessage().toString());
                    }
                }

                @Override
                public void onFailure(Call<TransactionHistoryApi> call, Throwable t) {
                    // Transport failures, such as no connection or a body that cannot be
                    // converted, end in the same network-error popup as a null body.
                    Activity activity = getActivity();
                    if(activity == null || !isAdded()) return;
                    progressBar.setVisibility(View.GONE);
                    showPop(getString(R.string.net_error), getString(R.string.net_error_txt));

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
     * Fetches each time the tab becomes visible with its view built. If the hint arrives before
     * the view exists, onCreateView loads instead, using isViewShown.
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

    /**
     * Only the floating button registers this listener; a click opens AdminUserInfoActivity.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab) {
            startActivity(new Intent(getActivity(), AdminUserInfoActivity.class));
        }
    }
    /**
     * Requests the receipt for an order number with an empty email and opens the returned link in
     * a viewing app. The order number must not be null. Progress is shown first, and it is hidden
     * on the empty-number path and in both callbacks unless the fragment is already detached.
     */
    public void downloadPdf(String downloadOrderno) {
        progressBar.setVisibility(View.VISIBLE);

        // An empty order number skips the request: the progress panel is hidden again, an
        // analytics event is logged and a popup is shown.
        if(downloadOrderno.equals("") || downloadOrderno.isEmpty() || downloadOrderno ==""){
            progressBar.setVisibility(View.GONE);
            sendlogFirebase("order id not found in pdf");
            showPop("OrderId Null","Please Contact HighwaySaathi Care");

        }else {

        // The empty email argument is what sets this request apart from sendPdf, which passes an
        // address to the same downloadPdffile call.
        Call<Pdf> vehicleAmount = mGitHubApiInterface.downloadPdffile(downloadOrderno, "");
        vehicleAmount.enqueue(new Callback<Pdf>() {
            @Override
            public void onResponse(Call<Pdf> call, Response<Pdf> response) {
                if(getActivity() == null || !isAdded()) return;
                progressBar.setVisibility(View.GONE);

                if (response.body() == null) {
                    showPop(getString(R.string.net_error), getString(R.string.net_error_txt));
                } else if (response.body().getSuccess()) {
                    // This exact server text, compared ignoring case, is treated as no receipt and
                    // gives a toast instead of opening a link.
                    if(response.body().getData().equalsIgnoreCase("There is no row at position 0.")){
                        Toast.makeText(getActivity(), "Due to some technical problem your receipt is not download. Please call customer care ", Toast.LENGTH_LONG).show();
                    }else {
                        // Any other data is parsed as a URI and handed to whichever app handles
                        // ACTION_VIEW for it; when no app handles it, startActivity throws
                        // ActivityNotFoundException.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(response.body().getData()));
                        // Started through this instance.
                        FragmentTransactionHistory.this.startActivity(i);
                    }
                } else {
                  showPop("Technical problem", "Due to some technical problem your receipt is not download");
                }
            }

            @Override
            public void onFailure(Call<Pdf> call, Throwable t) {
                Activity activity = getActivity();
                if(activity == null || !isAdded()) return;
                progressBar.setVisibility(View.GONE);
                showPop(getString(R.string.net_error), getString(R.string.net_error_txt));

            }
        });
        }
    }
    /**
     * Asks the server to mail the receipt for an order number to the given address, with the same
     * empty-number check as downloadPdf.
     */
    public void sendPdf(String downloadOrderno, String email) {
        progressBar.setVisibility(View.VISIBLE);

        if(downloadOrderno.equals("") || downloadOrderno.isEmpty() || downloadOrderno ==""){
            progressBar.setVisibility(View.GONE);
            sendlogFirebase("order id not found in pdf");
            showPop("OrderId Null","Please Contact HighwaySaathi Care");

        }else {

        Call<Pdf> pfdSend = mGitHubApiInterface.downloadPdffile(downloadOrderno, email);
        pfdSend.enqueue(new Callback<Pdf>() {
            @Override
            public void onResponse(Call<Pdf> call, Response<Pdf> response) {
                if(getActivity() == null || !isAdded()) return;
                progressBar.setVisibility(View.GONE);
                if (response.body() == null) {
                    showPop(getString(R.string.net_error), getString(R.string.net_error_txt));
                } else if (response.body().getSuccess()) {
                    // A true flag confirms with a toast; when the flag is false, the progress
                    // panel is hidden and nothing else is shown.
                    Toast.makeText(getActivity(), "successfully mail send", Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailure(Call<Pdf> call, Throwable t) {
                Activity activity = getActivity();
                if(activity == null || !isAdded()) return;
                progressBar.setVisibility(View.GONE);
                showPop(getString(R.string.net_error), getString(R.string.net_error_txt));

            }
        });
        }
    }

    @Override
    public void onDestroy() {
        // Cleared only while it still refers to this instance, so destroying an older instance
        // cannot wipe the reference to a newer one.
        if (mContext == this) {
            mContext = null;
        }
        super.onDestroy();
    }

    /**
     * Logs one Firebase Analytics event whose orderid parameter holds the given message; both
     * callers use it when the order number is empty.
     */
    public void sendlogFirebase(String order_msg) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle params = new Bundle();
        params.putString("orderid", order_msg);
        // The event name matches the parameter key.
        mFirebaseAnalytics.logEvent("orderid", params);

    }
}
