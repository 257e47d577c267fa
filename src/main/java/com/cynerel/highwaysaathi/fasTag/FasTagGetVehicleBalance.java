/*
 * Screen that collects up to ten vehicle numbers for a stored customer id and shows the balance
 * details the server returns for them. onCreate inflates the layout, binds views, injects the API
 * interface and runs init, which fills the customer id label when online. The add-vehicle button
 * validates the last visible vehicle field and reveals the next row, tracked by count. The search
 * button gathers the non-empty fields into a JSON body and passes it to getVehicleBalance. That
 * method posts the body asynchronously and, on a usable reply, swaps the input form for a list
 * built by FasTagGetVehicleBalanceAdapter.
 */
package com.cynerel.highwaysaathi.fasTag;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.constants.Validation;
import com.cynerel.highwaysaathi.fasTag.adapter.FasTagGetVehicleBalanceAdapter;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagGetCustomerAndVehicleBalanceDetailsModal.FasTagGetCustomerAndVehicleBalanceDetails;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.AppNetworkStatus;
import com.cynerel.highwaysaathi.utility.CustomToast;
import com.cynerel.highwaysaathi.utility.Logger;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FasTagGetVehicleBalance extends BaseActivity {

    /**
     * A display-only label for the customer id from preferences. The request uses the stored
     * value, not this text.
     */
    @BindView(R.id.text_input_customer_id)TextView txtCustomerId;
    /**
     * Rows 2 to 10 each wrap one vehicle number field. onClick reveals them one at a time, in
     * order, as count grows.
     */
    @BindView(R.id.input_type_l2)LinearLayout input_type_l2;
    @BindView(R.id.input_type_l3)LinearLayout input_type_l3;
    @BindView(R.id.input_type_l4)LinearLayout input_type_l4;
    @BindView(R.id.input_type_l5)LinearLayout input_type_l5;
    @BindView(R.id.input_type_l6)LinearLayout input_type_l6;
    @BindView(R.id.input_type_l7)LinearLayout input_type_l7;
    @BindView(R.id.input_type_l8)LinearLayout input_type_l8;
    @BindView(R.id.input_type_l9)LinearLayout input_type_l9;
    @BindView(R.id.input_type_l10)LinearLayout input_type_l10;


    /**
     * Vehicle number inputs, one per row. The second row's field is named
     * text_input_vehicle_number12 but is bound to id text_input_vehicle_number2.
     */
    @BindView(R.id.text_input_vehicle_number1)EditText text_input_vehicle_number1;
    @BindView(R.id.text_input_vehicle_number2)EditText text_input_vehicle_number12;
    @BindView(R.id.text_input_vehicle_number3)EditText text_input_vehicle_number3;
    @BindView(R.id.text_input_vehicle_number4)EditText text_input_vehicle_number4;
    @BindView(R.id.text_input_vehicle_number5)EditText text_input_vehicle_number5;
    @BindView(R.id.text_input_vehicle_number6)EditText text_input_vehicle_number6;
    @BindView(R.id.text_input_vehicle_number7)EditText text_input_vehicle_number7;
    @BindView(R.id.text_input_vehicle_number8)EditText text_input_vehicle_number8;
    @BindView(R.id.text_input_vehicle_number9)EditText text_input_vehicle_number9;
    @BindView(R.id.text_input_vehicle_number10)EditText text_input_vehicle_number10;

    @BindView(R.id.ll_main)LinearLayout ll_main;

    @BindView(R.id.btn_add_vehicle)Button btn_add_vehicle;
    @BindView(R.id.btn_search)Button btn_search;

    @BindView(R.id.recycler_view)RecyclerView recycler_view;

    /**
     * Panel for the tag and vehicle totals, made visible only when the reply carries a tag count.
     */
    @BindView(R.id.ll_tags)LinearLayout ll_tags;
    @BindView(R.id.text_input_total_tags)TextView txttotaltags;
    @BindView(R.id.text_input_total_vehicles)TextView txttotalvehicles;

    private Context context = this;
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String customerId;
    /**
     * Number of vehicle rows currently shown, starting at row 1. Each successful add-vehicle click
     * raises it by one, and any value above 10 only hides the add button.
     */
    private int count = 1;

    @Inject
    TaskServiceAPI mGitHubApiInterface;
    FasTagGetVehicleBalanceAdapter adapter;
    String str_total_tags;
    String str_total_vehicles;

    public FasTagGetVehicleBalance() {
        super(39);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, since binding looks up views in the
        // inflated layout and throws on any missing id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fas_tag_get_vehicle_balance);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((VksApplication) getApplication()).getGitHubComponent().inject(FasTagGetVehicleBalance.this);
        init();
    }

    public void init() {
        // When offline, only a toast is shown and the customer id label is not filled. A later
        // search still reads the id from preferences itself.
        if (!AppNetworkStatus.getInstance(this).isOnline()) {
            CustomToast.l(context, getResources().getString(R.string.internet_error_txt));
        } else {
            daggerConnection();
            setUIValues();
        }
    }

    private void setUIValues(){
        // The preference value is shown as it is stored; getCustomerId rereads it for each search.
        customerId = AppSharedPreferences.getSharedPreferences(context, "fastagcustomerid");
        txtCustomerId.setText(customerId);
    }

    private void daggerConnection() {
        ((VksApplication) getApplication()).getGitHubComponent().inject(FasTagGetVehicleBalance.this);
    }

    /**
     * The client id and API key are passed to the API call with each balance request. Both come
     * from the same preferences store as the customer id.
     */
    private String getAppClientIdToken() {
        return AppSharedPreferences.getSharedPreferences(context, "fastagappclientid");
    }

    private String getAppKeyToken() {
        return AppSharedPreferences.getSharedPreferences(context, "fastagapikey");
    }


    /**
     * One handler serves both buttons, which it tells apart by view id.
     */
    @OnClick({R.id.btn_add_vehicle, R.id.btn_search})
    public void onClick(View v){
        if(v.getId() == R.id.btn_search){
            JSONArray jsonArray = new JSONArray();
            JSONObject obj =new JSONObject();
            // A search needs the first vehicle field filled; otherwise it only shows a toast. Each
            // later field is added only if non-empty, in row order, so gaps are skipped: fields 1
            // = "A", 2 = "" and 3 = "B" yield ["A","B"]. No format check is made here, unlike
            // add-vehicle, and the text is sent untrimmed.
            if(!text_input_vehicle_number1.getText().toString().equalsIgnoreCase("")) {
                try {
                    jsonArray.put(text_input_vehicle_number1.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!text_input_vehicle_number12.getText().toString().equalsIgnoreCase("")) {
                    try {
                        jsonArray.put(text_input_vehicle_number12.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!text_input_vehicle_number3.getText().toString().equalsIgnoreCase("")) {
                    JSONObject obj2 = new JSONObject();
                    try {
                        jsonArray.put(text_input_vehicle_number3.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!text_input_vehicle_number4.getText().toString().equalsIgnoreCase("")) {
                    JSONObject obj2 = new JSONObject();
                    try {
                        jsonArray.put(text_input_vehicle_number4.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!text_input_vehicle_number5.getText().toString().equalsIgnoreCase("")) {
                    try {
                        jsonArray.put(text_input_vehicle_number5.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!text_input_vehicle_number6.getText().toString().equalsIgnoreCase("")) {
                    try {
                        jsonArray.put(text_input_vehicle_number6.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!text_input_vehicle_number7.getText().toString().equalsIgnoreCase("")) {
                    try {
                        jsonArray.put(text_input_vehicle_number7.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!text_input_vehicle_number8.getText().toString().equalsIgnoreCase("")) {
                    JSONObject obj2 = new JSONObject();
                    try {
                        jsonArray.put(text_input_vehicle_number8.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!text_input_vehicle_number9.getText().toString().equalsIgnoreCase("")) {
                    JSONObject obj2 = new JSONObject();
                    try {
                        jsonArray.put(text_input_vehicle_number9.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!text_input_vehicle_number10.getText().toString().equalsIgnoreCase("")) {
                    try {
                        jsonArray.put(text_input_vehicle_number10.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    // The stored customer id must parse as a decimal int; otherwise nothing is
                    // sent.
                    obj.put("CustomerId", Integer.parseInt(getCustomerId()));
                    // With stored id "1234" and the array above, the body sent is
                    // {"CustomerId":1234,"VehicleNumbers":["A","B"]}.
                    obj.put("VehicleNumbers", jsonArray);
                    // The network is checked again because the device may have gone offline since
                    // init. When offline, the body is built but not sent.
                    if (!AppNetworkStatus.getInstance(this).isOnline()) {
                        CustomToast.l(context, getResources().getString(R.string.internet_error_txt));
                    }else {
                        getVehicleBalance(obj.toString());
                    }
                } catch (JSONException | NumberFormatException j) {
                    j.printStackTrace();
                }
            }
            else {
                Toast.makeText(context, "enter vehicle number ", Toast.LENGTH_LONG).show();
            }
        }else if(v.getId() == R.id.btn_add_vehicle) {
            // Each step validates the trimmed field of the last visible row before showing the
            // next row; an invalid value leaves count unchanged. Example: with count 3, a valid
            // third field shows row 4 and sets count to 4.
            if (count == 1) {
                if (!Validation.isVehicleNumber(text_input_vehicle_number1.getText().toString().trim())) {
                    Toast.makeText(context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                }else {
                    input_type_l2.setVisibility(View.VISIBLE);
                    count = count + 1;
                }
            } else if (count == 2) {
                if (!Validation.isVehicleNumber(text_input_vehicle_number12.getText().toString().trim())) {
                    Toast.makeText(context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                }else {
                    input_type_l3.setVisibility(View.VISIBLE);
                    count = count + 1;
                }
            } else if (count == 3) {
                if (!Validation.isVehicleNumber(text_input_vehicle_number3.getText().toString().trim())) {
                    Toast.makeText(context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                }else {
                    input_type_l4.setVisibility(View.VISIBLE);
                    count = count + 1;
                }
            } else if (count == 4) {
                if (!Validation.isVehicleNumber(text_input_vehicle_number4.getText().toString().trim())) {
                    Toast.makeText(context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                }else {
                    input_type_l5.setVisibility(View.VISIBLE);
                    count = count + 1;
                }
            } else if (count == 5) {
                if (!Validation.isVehicleNumber(text_input_vehicle_number5.getText().toString().trim())) {
                    Toast.makeText(context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                }else {
                    input_type_l6.setVisibility(View.VISIBLE);
                    count = count + 1;
                }
            } else if (count == 6) {
                if (!Validation.isVehicleNumber(text_input_vehicle_number6.getText().toString().trim())) {
                    Toast.makeText(context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                }else {
                    input_type_l7.setVisibility(View.VISIBLE);
                    count = count + 1;
                }
            } else if (count == 7) {
                if (!Validation.isVehicleNumber(text_input_vehicle_number7.getText().toString().trim())) {
                    Toast.makeText(context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                }else {
                    input_type_l8.setVisibility(View.VISIBLE);
                    count = count + 1;
                }
            } else if (count == 8) {
                if (!Validation.isVehicleNumber(text_input_vehicle_number8.getText().toString().trim())) {
                    Toast.makeText(context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                }else {
                    input_type_l9.setVisibility(View.VISIBLE);
                    count = count + 1;
                }
            } else if (count == 9) {
                if (!Validation.isVehicleNumber(text_input_vehicle_number9.getText().toString().trim())) {
                    Toast.makeText(context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                }else  {
                    input_type_l10.setVisibility(View.VISIBLE);
                    count = count + 1;
                }
            } else if (count == 10) {
                // The tenth row has no successor, so a valid value here hides the add button and
                // moves count to 11.
                if (!Validation.isVehicleNumber(text_input_vehicle_number10.getText().toString().trim())) {
                    Toast.makeText(context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                }else {
                    btn_add_vehicle.setVisibility(View.GONE);
                    count = count + 1;
                }
            } else {
                btn_add_vehicle.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Shows a progress dialog, then sends data asynchronously. Both callback paths hide the dialog
     * again.
     */
    private void getVehicleBalance(String data){
        showProgressDialog(getResources().getString(R.string.fetch_data_progressbar));
        String url = "https://fastaglogin.icicibank.com/ISRCUSTAPI/Customer/GetCustomerAndVehicleBalanceDetails";
        // The full endpoint address is passed together with the two stored credentials and the
        // JSON text body.
        Call<FasTagGetCustomerAndVehicleBalanceDetails>call = mGitHubApiInterface.fasTagCUGWalletBalance(url,getAppClientIdToken(),getAppKeyToken(),data);
        call.enqueue(new Callback<FasTagGetCustomerAndVehicleBalanceDetails>() {
            @Override
            public void onResponse(Call<FasTagGetCustomerAndVehicleBalanceDetails> call, Response<FasTagGetCustomerAndVehicleBalanceDetails> response) {
                hideProgressDialog();
                // Only status 200 counts as success. Any other status, including other 2xx codes,
                // shows the generic network error.
                if(response.code() == 200){
                    if(response.body()==null){
                        CustomToast.l(context,getResources().getString(R.string.net_error_txt));
                    }else {
                        // An empty vehicle list leaves the form in place and only shows a toast.
                        if(response.body().getVehicleDetails().isEmpty()){
                            CustomToast.l(context,"data not found");
                        }else {
                            // s only decides whether the totals panel is shown. A null tag count
                            // keeps the panel hidden, while the vehicle list still appears.
                            Integer s = null;
                            try {
                                s = response.body().getTotalTagsAssigned();
                            } catch (NumberFormatException e) {
                                Log.v("exception",e.toString());
                            }
                            if(s!=null) {
                                ll_tags.setVisibility(View.VISIBLE);
                                txttotaltags.setText(response.body().getTotalTagsAssigned().toString());
                                txttotalvehicles.setText(response.body().getFleetSize().toString());
                            }

                            // The form and search button are hidden and the list is shown, so
                            // after a result the screen stays in list mode. Each result builds a
                            // new adapter that replaces any previous one.
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            recycler_view.setLayoutManager(mLayoutManager);
                            recycler_view.setItemAnimator(new DefaultItemAnimator());
                            ll_main.setVisibility(View.GONE);
                            btn_search.setVisibility(View.GONE);
                            recycler_view.setVisibility(View.VISIBLE);
                            adapter = new FasTagGetVehicleBalanceAdapter(context, response.body().getVehicleDetails());
                            recycler_view.setAdapter(adapter);
                        }
                    }

                }else {
                    CustomToast.l(context,getResources().getString(R.string.net_error_txt));
                }
            }

            @Override
            public void onFailure(Call<FasTagGetCustomerAndVehicleBalanceDetails> call, Throwable t) {
                Logger.e(TAG, "response ->" + t.getMessage());
                String err_msg = t.getMessage();
                try {
                    if(err_msg.contains("204")){
                        CustomToast.l(context,"Data not available for current vehicle number");
                    }else {
                        CustomToast.l(context, getResources().getString(R.string.net_error_txt));
                    }
                }catch (Exception e){
                    CustomToast.l(context, getResources().getString(R.string.net_error_txt));
                }
                // Hidden after the toast, on every failure path.
                hideProgressDialog();
            }
        });
    }

    /**
     * Rereads the id from preferences and also refreshes the customerId field. onClick parses the
     * result as an int.
     */
    private String getCustomerId(){
        return customerId = AppSharedPreferences.getSharedPreferences(context, "fastagcustomerid");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow runs the back action and also finishes the activity. super is still called
        // for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
