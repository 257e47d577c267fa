/*
 * Loads the customer's recharge list through TaskServiceAPI and, on request, fetches the receipt
 * link for one recharge. onCreate publishes the instance in the static mContext, sets up a
 * vertical RecyclerView and calls getHistory. When getHistory gets back a successful, non-empty
 * data list, it shows it through a FasTagCustomerTransactionHistoryAdapter. downloadPdf takes an
 * order number, asks for its PDF link and opens that link. Both requests show a progress dialog
 * and close it first thing in each callback.
 */
package com.cynerel.highwaysaathi.fasTag;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.fasTag.adapter.FasTagCustomerTransactionHistoryAdapter;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagCustomerTransactionHistory.FasTagGetCustomerTransactionHistory;
import com.cynerel.highwaysaathi.model.pdf.Pdf;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.CustomToast;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the signed-in customer's FASTag recharges; a row's receipt icon opens its PDF receipt
 * (downloadPdf, called by the adapter through mContext).
 */
public class FasTagCustomerTransactionHistory extends BaseActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    /**
     * Holds the most recently created instance; each onCreate overwrites it.
     */
    public static FasTagCustomerTransactionHistory mContext;
    private RecyclerView recycler;

    public FasTagCustomerTransactionHistory() {
        super(44);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fas_tag_customer_transaction_history);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        mContext = this;
        recycler = (RecyclerView) findViewById(R.id.fas_tag_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        getHistory();
    }

    private void getHistory() {
        showProgressDialog(getResources().getString(R.string.fetch_data_progressbar));
        // Only the client id, customer id and device registration id come from preferences; the
        // other four arguments are null.
        Call<FasTagGetCustomerTransactionHistory> call = mGitHubApiInterface.customertransactionhistory(AppSharedPreferences.getFasTagClientId(this),
                null, AppSharedPreferences.getSharedPreferences(this, "fastagcustomerid"), null, null, null, AppSharedPreferences.getDeviceRegId(this));
        call.enqueue(new Callback<FasTagGetCustomerTransactionHistory>() {
            @Override
            public void onResponse(Call<FasTagGetCustomerTransactionHistory> call, Response<FasTagGetCustomerTransactionHistory> response) {
                hideProgressDialog();
                // A null body (a non-2xx or empty reply) or a false success flag gives the generic
                // network toast.
                if (response.body() == null || !response.body().getSuccess()) {
                    CustomToast.l(FasTagCustomerTransactionHistory.this, getResources().getString(R.string.net_error_txt));
                } else if (response.body().getData().isEmpty()) {
                    CustomToast.l(FasTagCustomerTransactionHistory.this, getResources().getString(R.string.fastag_no_data));
                } else {
                    // Reached only with a non-empty list; an empty list leaves the RecyclerView
                    // without an adapter.
                    recycler.setAdapter(new FasTagCustomerTransactionHistoryAdapter(FasTagCustomerTransactionHistory.this, response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<FasTagGetCustomerTransactionHistory> call, Throwable t) {
                hideProgressDialog();
                CustomToast.l(FasTagCustomerTransactionHistory.this, getResources().getString(R.string.net_error_txt));
            }
        });
    }

    public void downloadPdf(String orderNo) {
        showProgressDialog(getResources().getString(R.string.fetch_data_progressbar));
        Call<Pdf> call = mGitHubApiInterface.downloadPdffile(orderNo, "");
        call.enqueue(new Callback<Pdf>() {
            @Override
            public void onResponse(Call<Pdf> call, Response<Pdf> response) {
                hideProgressDialog();
                // A server refusal and a transport failure get different toasts:
                // fastag_receipt_error here, net_error_txt in onFailure.
                if (response.body() == null || !response.body().getSuccess()) {
                    CustomToast.l(FasTagCustomerTransactionHistory.this, getResources().getString(R.string.fastag_receipt_error));
                } else {
                    // The returned data string is parsed as a URI and handed to the system with
                    // ACTION_VIEW, so whichever installed app handles that URI shows the receipt.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.body().getData())));
                }
            }

            @Override
            public void onFailure(Call<Pdf> call, Throwable t) {
                hideProgressDialog();
                CustomToast.l(FasTagCustomerTransactionHistory.this, getResources().getString(R.string.net_error_txt));
            }
        });
    }
}
