/*
 * Fetches the customer's vehicles once, when the screen opens, and fills a plain text list with
 * one row per vehicle. getVehicles posts a JSON body built from the stored customer id, sending
 * the stored client id and key with it. It shows a progress dialog that every callback path hides.
 * Error and empty replies end in a toast and leave the list without an adapter.
 */
package com.cynerel.highwaysaathi.fasTag;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagGetVehicles.FasTagGetVehicles;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagGetVehicles.Vehicle;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.CustomToast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the signed-in customer's vehicles with their tag's toll balance, from the bank's vehicle
 * call.
 */
public class FasTagVehicleTagInfoActivity extends BaseActivity {
    /**
     * Injected in onCreate before getVehicles runs, since getVehicles uses it.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    public FasTagVehicleTagInfoActivity() {
        super(53);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fas_tag_list);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        ((TextView) findViewById(R.id.fas_tag_list_title)).setText(R.string.fastag_vehicles_title);
        getVehicles();
    }

    private void getVehicles() {
        showProgressDialog(getResources().getString(R.string.fetch_data_progressbar));
        String url = "https://fastaglogin.icicibank.com/ISRCUSTAPI/Customer/GetVehicles";
        // The id is parsed to a long, so it goes into the JSON as a bare number. It must be
        // numeric, or parseLong throws before any request is made. For a stored "1234" the body is
        // {"CustomerId":1234,"PageNumber":1}, so only the first page is requested.
        String data = "{\"CustomerId\":" + Long.parseLong(AppSharedPreferences.getSharedPreferences(this, "fastagcustomerid")) + ",\"PageNumber\":1}";
        Call<FasTagGetVehicles> call = mGitHubApiInterface.fasTagGetVehicle(url, AppSharedPreferences.getFasTagAPIClientId(this),
                AppSharedPreferences.getFasTagAPIKey(this), data);
        call.enqueue(new Callback<FasTagGetVehicles>() {
            @Override
            public void onResponse(Call<FasTagGetVehicles> call, Response<FasTagGetVehicles> response) {
                hideProgressDialog();
                // A non-200 code, a null body and a null list all count as a network error. An
                // empty list gets its own message.
                if (response.code() != 200 || response.body() == null || response.body().getVehicles() == null) {
                    CustomToast.l(FasTagVehicleTagInfoActivity.this, getResources().getString(R.string.net_error_txt));
                } else if (response.body().getVehicles().isEmpty()) {
                    CustomToast.l(FasTagVehicleTagInfoActivity.this, getResources().getString(R.string.fastag_no_data));
                } else {
                    // Each row is the vehicle-row string filled with the number and toll balance,
                    // in the order the server returned them.
                    List<String> rows = new ArrayList<>();
                    for (Vehicle vehicle : response.body().getVehicles()) {
                        rows.add(getString(R.string.fastag_vehicle_row, vehicle.getVehicleNumber(), vehicle.getTollBalance()));
                    }
                    ((ListView) findViewById(R.id.fas_tag_list)).setAdapter(new ArrayAdapter<>(FasTagVehicleTagInfoActivity.this,
                            android.R.layout.simple_list_item_1, rows));
                }
            }

            @Override
            public void onFailure(Call<FasTagGetVehicles> call, Throwable t) {
                // Transport failures also hide the dialog and report a network error.
                hideProgressDialog();
                CustomToast.l(FasTagVehicleTagInfoActivity.this, getResources().getString(R.string.net_error_txt));
            }
        });
    }
}
