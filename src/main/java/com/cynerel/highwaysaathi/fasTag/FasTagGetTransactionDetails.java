/*
 * Looks up a vehicle's toll transactions by calling the bank's customer API directly. onCreate
 * wires the search button, which checks the typed vehicle number and passes its trimmed text to
 * getTransactions. getTransactions builds a JSON body holding the stored customer id as a number
 * and the vehicle number. It sends that body with the stored API client id and key and shows the
 * result through FasTagGetTransactionDetailsAdapter. Each search either replaces or clears the
 * previous results.
 */
package com.cynerel.highwaysaathi.fasTag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.fasTag.adapter.FasTagGetTransactionDetailsAdapter;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagGetTransactionDetails.FasTagGetCustomerTransactionDetails;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.CustomToast;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the toll crossings charged to one vehicle's tag, from the bank.
 */
public class FasTagGetTransactionDetails extends BaseActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    private EditText vehicleNumber;
    private RecyclerView recycler;

    public FasTagGetTransactionDetails() {
        super(45);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fas_tag_get_transaction_details);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        vehicleNumber = (EditText) findViewById(R.id.fas_tag_vehicle_number);
        recycler = (RecyclerView) findViewById(R.id.fas_tag_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.fas_tag_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that is only whitespace counts as empty: it sets an error on the field and
                // sends nothing; otherwise "  AB12 " goes out as "AB12".
                if (vehicleNumber.getText().toString().trim().isEmpty()) {
                    vehicleNumber.setError(getString(R.string.fastag_vehicle_number));
                } else {
                    getTransactions(vehicleNumber.getText().toString().trim());
                }
            }
        });
    }

    private void getTransactions(String vehicle) {
        JSONObject obj = new JSONObject();
        try {
            // The stored id must parse as a long; Long.parseLong's NumberFormatException is not a
            // JSONException, so it leaves this method rather than being caught below.
            obj.put("CustomerId", Long.parseLong(AppSharedPreferences.getSharedPreferences(this, "fastagcustomerid")));
            obj.put("VehicleNumber", vehicle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog opens only after the body is built, so a parse failure above never leaves it
        // showing.
        showProgressDialog(getResources().getString(R.string.fetch_data_progressbar));
        String url = "https://fastaglogin.icicibank.com/ISRCUSTAPI/Customer/GetTransactionDetails";
        Call<FasTagGetCustomerTransactionDetails> call = mGitHubApiInterface.fasTagGetTransactionDetails(url,
                AppSharedPreferences.getFasTagAPIClientId(this), AppSharedPreferences.getFasTagAPIKey(this), obj.toString());
        call.enqueue(new Callback<FasTagGetCustomerTransactionDetails>() {
            @Override
            public void onResponse(Call<FasTagGetCustomerTransactionDetails> call, Response<FasTagGetCustomerTransactionDetails> response) {
                // The 204 test must come before the null-body test below, because a 204 carries no
                // body and would otherwise be reported as a network error. So a 204, or a 200 with
                // an empty or missing list, gives no-data; a 500 gives the error toast; a 200 with
                // rows fills the list.
                hideProgressDialog();
                // 204: the bank has nothing for this vehicle.
                if (response.code() == 204 || (response.code() == 200 && response.body() != null
                        && (response.body().getTransactionDetails() == null || response.body().getTransactionDetails().isEmpty()))) {
                    CustomToast.l(FasTagGetTransactionDetails.this, getResources().getString(R.string.fastag_no_data));
                    // Clearing the adapter removes rows left from an earlier search, so they are
                    // not shown under the new vehicle number.
                    recycler.setAdapter(null);
                } else if (response.code() != 200 || response.body() == null) {
                    CustomToast.l(FasTagGetTransactionDetails.this, getResources().getString(R.string.net_error_txt));
                } else {
                    recycler.setAdapter(new FasTagGetTransactionDetailsAdapter(FasTagGetTransactionDetails.this,
                            response.body().getTransactionDetails()));
                }
            }

            @Override
            public void onFailure(Call<FasTagGetCustomerTransactionDetails> call, Throwable t) {
                hideProgressDialog();
                CustomToast.l(FasTagGetTransactionDetails.this, getResources().getString(R.string.net_error_txt));
            }
        });
    }
}
