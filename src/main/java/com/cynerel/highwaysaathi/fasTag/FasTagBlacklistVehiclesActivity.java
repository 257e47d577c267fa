/*
 * Lets the user enter up to ten vehicle numbers and sends them, with the stored customer id, to a
 * remote blacklist endpoint. The returned details are shown in a list. onCreate binds the views,
 * injects the API interface and shows the customer id read from shared preferences. onClick either
 * reveals the next input row after validating the current one, or builds a JSON body from the
 * non-empty inputs and starts an asynchronous request. The request's callback either restores the
 * input area and reports an error, or swaps the input area for the results. Between add clicks,
 * count records which input row is the last one revealed.
 */
package com.cynerel.highwaysaathi.fasTag;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.cynerel.highwaysaathi.fasTag.adapter.FasTagBlackListAdapter;
import com.cynerel.highwaysaathi.fasTag.modal.FasTagBlacklistVehiclesModal.FasTagBlacklistVehiclesModal;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.CustomToast;
import com.cynerel.highwaysaathi.utility.Logger;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FasTagBlacklistVehiclesActivity extends BaseActivity {

    /**
     * Filled by the component's inject call in onCreate; getVehicleBalance needs it, so a search
     * before injection would fail.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    @BindView(R.id.text_input_customer_id)
    TextView txtCustomerId;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created anew on each successful search, with that response's list of details.
     */
    FasTagBlackListAdapter adapter;
    @BindView(R.id.input_type_l2)
    LinearLayout input_type_l2;
    @BindView(R.id.input_type_l3)
    LinearLayout input_type_l3;
    @BindView(R.id.input_type_l4)
    LinearLayout input_type_l4;
    @BindView(R.id.input_type_l5)
    LinearLayout input_type_l5;
    @BindView(R.id.input_type_l6)
    LinearLayout input_type_l6;
    @BindView(R.id.input_type_l7)
    LinearLayout input_type_l7;
    @BindView(R.id.input_type_l8)
    LinearLayout input_type_l8;
    @BindView(R.id.input_type_l9)
    LinearLayout input_type_l9;
    @BindView(R.id.input_type_l10)
    LinearLayout input_type_l10;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.btn_add_vehicle)
    Button btn_add_vehicle;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Read from shared preferences at startup and read again by getCustomerId on every search.
     */
    private String customerId;
    @BindView(R.id.text_input_vehicle_number1)
    EditText text_input_vehicle_number1;
    @BindView(R.id.text_input_vehicle_number2)
    EditText text_input_vehicle_number12;
    @BindView(R.id.text_input_vehicle_number3)
    EditText text_input_vehicle_number3;
    @BindView(R.id.text_input_vehicle_number4)
    EditText text_input_vehicle_number4;
    @BindView(R.id.text_input_vehicle_number5)
    EditText text_input_vehicle_number5;
    @BindView(R.id.text_input_vehicle_number6)
    EditText text_input_vehicle_number6;
    @BindView(R.id.text_input_vehicle_number7)
    EditText text_input_vehicle_number7;
    @BindView(R.id.text_input_vehicle_number8)
    EditText text_input_vehicle_number8;
    @BindView(R.id.text_input_vehicle_number9)
    EditText text_input_vehicle_number9;
    @BindView(R.id.text_input_vehicle_number10)
    EditText text_input_vehicle_number10;
    /**
     * Index of the last visible input row, from 1 to 10; it only grows, and only after that row
     * passes validation.
     */
    private int count = 1;
    /**
     * Taken as the activity itself at construction and used for preferences, toasts and the
     * adapter.
     */
    private Context context = this;
    /**
     * Log tag, the class's simple name.
     */
    private final String TAG = getClass().getSimpleName();

    public FasTagBlacklistVehiclesActivity() {
        super(46);
    }



    /**
     * The order matters: the layout must be set before ButterKnife.bind, or the required lookups
     * fail. The toolbar field is only non-null after binding, and getSupportActionBar only returns
     * the toolbar's bar after setSupportActionBar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fas_tag_blacklist_vehicles);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        // Runs after injection, so mGitHubApiInterface is ready before any click can reach
        // onClick.
        init();
    }

    public void init() {
        getSharedPreferencesValues();
        setUIValues();
        daggerConnection();
    }

    /**
     * A key missing from preferences leaves customerId as whatever AppSharedPreferences returns
     * for it, and that value is then shown as is.
     */
    private void getSharedPreferencesValues() {
        this.customerId = (AppSharedPreferences.getSharedPreferences(this.context, "fastagcustomerid"));
    }

    private void setUIValues() {
        txtCustomerId.setText(customerId);
    }

    private void daggerConnection() {

        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
    }

    /**
     * Read fresh for each request and passed as the second argument of fasTagBlackListData, with
     * the API key as the third.
     */
    private String getAppClientIdToken() {
        return AppSharedPreferences.getSharedPreferences(context, "fastagappclientid");
    }

    private String getAppKeyToken() {
        return AppSharedPreferences.getSharedPreferences(context, "fastagapikey");
    }

    /**
     * Handles both buttons. Search only checks that fields are non-empty, while add vehicle checks
     * the format of the current row with Validation.isVehicleNumber on trimmed text.
     */
    @OnClick({R.id.btn_add_vehicle, R.id.btn_search})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            // Each non-empty field adds one entry in field order, and empty fields are skipped
            // without leaving gaps. For example, fields 1 = "A1", 2 = "" and 3 = "B2" give
            // ["A1","B2"].
            JSONArray jsonArray = new JSONArray();
            JSONObject obj = new JSONObject();
            // Field 1 gates the whole search. If it is empty, nothing is sent even when later
            // fields hold text.
            if (!text_input_vehicle_number1.getText().toString().equalsIgnoreCase("")) {


                try {
                    jsonArray.put(text_input_vehicle_number1.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Hidden rows are read as well, so any text left in them is still sent.
                if (!text_input_vehicle_number12.getText().toString().equalsIgnoreCase("")) {
                    try {
                        jsonArray.put(text_input_vehicle_number12.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!text_input_vehicle_number3.getText().toString().equalsIgnoreCase("")) {
                    try {
                        jsonArray.put(text_input_vehicle_number3.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!text_input_vehicle_number4.getText().toString().equalsIgnoreCase("")) {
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
                    try {
                        jsonArray.put(text_input_vehicle_number8.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!text_input_vehicle_number9.getText().toString().equalsIgnoreCase("")) {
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
                // CustomerId is put first so that a non-numeric or missing stored id ends the try
                // before any request is sent. In that case the input area stays visible.
                try {
                    // The id is sent as a JSON number, not a string; for example, a stored "1234"
                    // becomes 1234.
                    obj.put("CustomerId", Integer.parseInt(getCustomerId()));
                    obj.put("VehicleNumbers", jsonArray);
                    // Only queues the call. Retrofit on Android delivers the callback later on the
                    // main thread, so the GONE below always happens before the callback can set
                    // the area visible again.
                    getVehicleBalance(obj.toString());
                    // The input area is hidden while the request runs and shown again when it
                    // fails. Only the success path also hides the search button and shows the
                    // list.
                    ll_main.setVisibility(View.GONE);
                    // Logs the exact request body that was sent.
                    Logger.e(TAG, "data" + obj.toString());
                } catch (JSONException | NumberFormatException j) {
                    j.printStackTrace();
                }
            } else {
                // Shown when field 1 is empty; the other fields are not examined.
                Toast.makeText(this.context, "enter vehicle number", Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.btn_add_vehicle) {
            // Each branch validates the row at index count, and on success reveals row count + 1
            // and advances. For example, with count 3 and a valid field 3, row l4 appears and
            // count becomes 4. An invalid entry only shows a toast, and count stays the same.
            if (count == 1) {
                if (!Validation.isVehicleNumber(text_input_vehicle_number1.getText().toString().trim())) {
                    Toast.makeText(this.context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                } else {
                    input_type_l2.setVisibility(View.VISIBLE);
                    count++;
                }
            } else if (count == 2) {
                if (!Validation.isVehicleNumber(text_input_vehicle_number12.getText().toString().trim())) {
                    Toast.makeText(this.context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                } else {
                    input_type_l3.setVisibility(View.VISIBLE);
                    count++;
                }
            } else if (count == 3) {
                if (!Validation.isVehicleNumber(text_input_vehicle_number3.getText().toString().trim())) {
                    Toast.makeText(this.context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                } else {
                    input_type_l4.setVisibility(View.VISIBLE);
                    count++;
                }
            } else if (count == 4) {
                if (!Validation.isVehicleNumber(text_input_vehicle_number4.getText().toString().trim())) {
                    Toast.makeText(this.context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                } else {
                    input_type_l5.setVisibility(View.VISIBLE);
                    count++;
                }
            } else if (count == 5) {
                if (!Validation.isVehicleNumber(text_input_vehicle_number5.getText().toString().trim())) {
                    Toast.makeText(this.context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                } else {
                    input_type_l6.setVisibility(View.VISIBLE);
                    count++;
                }
            } else if (count == 6) {
                if (!Validation.isVehicleNumber(text_input_vehicle_number6.getText().toString().trim())) {
                    Toast.makeText(this.context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                } else {
                    input_type_l7.setVisibility(View.VISIBLE);
                    count++;
                }
            } else if (count == 7) {
                if (!Validation.isVehicleNumber(text_input_vehicle_number7.getText().toString().trim())) {
                    Toast.makeText(this.context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                } else {
                    input_type_l8.setVisibility(View.VISIBLE);
                    count++;
                }
            } else if (count == 8) {
                if (!Validation.isVehicleNumber(text_input_vehicle_number8.getText().toString().trim())) {
                    Toast.makeText(this.context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                } else {
                    input_type_l9.setVisibility(View.VISIBLE);
                    count++;
                }
            } else if (count == 9) {
                if (!Validation.isVehicleNumber(text_input_vehicle_number9.getText().toString().trim())) {
                    Toast.makeText(this.context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                } else {
                    input_type_l10.setVisibility(View.VISIBLE);
                    count++;
                }
            } else if (count == 10) {
                // Row 10 is the last one, so a valid entry hides the add button instead of
                // revealing another row, and count stays 10.
                if (!Validation.isVehicleNumber(text_input_vehicle_number10.getText().toString().trim())) {
                    Toast.makeText(this.context, "enter valid vehicle number ", Toast.LENGTH_LONG).show();
                } else {
                    btn_add_vehicle.setVisibility(View.GONE);
                }
            }else{
                btn_add_vehicle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The request is sent to a fixed URL, with the client id and API key from preferences and data
     * as the JSON body built in onClick.
     */
    private void getVehicleBalance(String data) {
        // Hidden in both callbacks, so the dialog stays up until the call succeeds or fails.
        showProgressDialog(getResources().getString(R.string.fetch_data_progressbar));
        String url = "https://fastaglogin.icicibank.com/ISRCUSTAPI/Customer/BlacklistVehicles";
        Call<FasTagBlacklistVehiclesModal> call = mGitHubApiInterface.fasTagBlackListData(url,
                getAppClientIdToken(), getAppKeyToken(), data);
        // enqueue runs the call off the main thread; these callbacks run on the main thread and
        // may touch views.
        call.enqueue(new Callback<FasTagBlacklistVehiclesModal>() {

            @Override
            public void onResponse(Call<FasTagBlacklistVehiclesModal> call, Response<FasTagBlacklistVehiclesModal> response) {
                // The input area is shown first so that every error path returns the user to
                // editable fields. Only the success branch hides it again.
                hideProgressDialog();
                ll_main.setVisibility(View.VISIBLE);
                // Only status 200 is treated as a result; any other status gets the generic
                // network-error toast.
                if (response.code() == 200) {

                    // A 200 with no parsable body is reported the same way as a network error.
                    if (response.body() == null) {
                        CustomToast.l(context, getResources().getString(R.string.net_error_txt));
                    }else if(response.body().getBlackListDetails().isEmpty()){
                        CustomToast.l(context,"data not found");
                    } else {
                        // The layout manager and animator are set again on each success, before
                        // the new adapter is attached.
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        recycler_view.setLayoutManager(mLayoutManager);
                        recycler_view.setItemAnimator(new DefaultItemAnimator());
                        // On success the input area and search button are hidden, so a further
                        // search cannot be started from this screen.
                        ll_main.setVisibility(View.GONE);
                        btn_search.setVisibility(View.GONE);
                        recycler_view.setVisibility(View.VISIBLE);
                        adapter = new FasTagBlackListAdapter(context, response.body().getBlackListDetails());
                        recycler_view.setAdapter(adapter);
                    }
                } else {
                    CustomToast.l(context, getResources().getString(R.string.net_error_txt));
                }
            }

            // Logs the failure message before choosing which toast to show the user.
            @Override
            public void onFailure(Call<FasTagBlacklistVehiclesModal> call, Throwable t) {
                Logger.e(TAG, "response ->" + t.getMessage());
                String message = t.getMessage();
                try {
                    // A message containing "204" is shown as no data for the vehicle. A null
                    // message throws here, and the catch shows the generic error instead.
                    if (message.contains("204")) {
                        CustomToast.l(context, "Data not available for current vehicle number");
                    } else {
                        CustomToast.l(context, getResources().getString(R.string.net_error_txt));
                    }
                }catch (Exception e){
                    // Covers any exception from the check above, including a null message.
                    CustomToast.l(context, getResources().getString(R.string.net_error_txt));
                }
                // Runs on every failure path, after the toast, to dismiss the dialog and give back
                // the inputs.
                hideProgressDialog();
                ll_main.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Re-reads preferences on each call and updates the cached field as well, so onClick always
     * uses the current stored value.
     */
    private String getCustomerId() {
        customerId = (AppSharedPreferences.getSharedPreferences(context, "fastagcustomerid"));
        return customerId;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes back and then finishes the activity; the item is still
        // passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
