/*
 * Lets a FASTag customer move money from a CUG wallet to up to ten vehicle tags. onCreate binds
 * the views. init then reads the stored customer id, shows it, injects the Retrofit service and,
 * when online, fetches the wallet balance into the balance field. The add-vehicle button reveals
 * one more input row per tap. The recharge button gathers the filled rows into a JSON body with
 * CustomerId and RechargeDetails and posts it through checkout. The result appears as a toast and
 * as a dialog whose OK button restarts the activity with its original intent, which reloads the id
 * and the balance.
 */
package com.cynerel.highwaysaathi.fasTag;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.cynerel.highwaysaathi.fasTag.modal.fasTagGetCustomerAndVehicleBalanceDetailsModal.FasTagGetCustomerAndVehicleBalanceDetails;
import com.cynerel.highwaysaathi.fasTag.modal.rechargeVehicleBalance.RechargeVehicleBalance;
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

/**
 * Recharges FASTag vehicles from the customer's CUG wallet balance.
 */

public class FasTagRechargeThroughCUGWalletActivity extends BaseActivity {

    /**
     * The activity itself, used as the context for toasts, preference reads and network checks.
     */
    private Context context = this;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    // Variable Declaration

    private int count = 1;
    /**
     * Read from preferences in init and read again by getCustomerId when recharging. Both the
     * balance request and the recharge body parse it as a number.
     */
    private String customerId;

    /**
     * Simple class name, used as the log tag in the Logger calls.
     */
    private final String TAG = this.getClass().getSimpleName();

    // init Annotation

    /**
     * This Annotation use for find id
     */

    @BindView(R.id.text_input_customer_id)
    TextView txtCustomerId;

    @BindView(R.id.text_input_cug_wallet_balance)
    TextView txt_balance;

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


    @BindView(R.id.btn_add_vehicle)
    Button btn_add_vehicle;

    @BindView(R.id.ll_main)
    LinearLayout ll_main;


    @BindView(R.id.text_input_vehicle_number1)
    EditText text_input_vehicle_number1;

    @BindView(R.id.text_input_amount1)
    EditText text_input_amount1;


    @BindView(R.id.text_input_vehicle_number2)
    EditText text_input_vehicle_number12;

    @BindView(R.id.text_input_amount2)
    EditText text_input_amount2;

    @BindView(R.id.text_input_vehicle_number3)
    EditText text_input_vehicle_number3;

    @BindView(R.id.text_input_amount3)
    EditText text_input_amount3;

    @BindView(R.id.text_input_vehicle_number4)
    EditText text_input_vehicle_number4;

    @BindView(R.id.text_input_amount4)
    EditText text_input_amount4;

    @BindView(R.id.text_input_vehicle_number5)
    EditText text_input_vehicle_number5;

    @BindView(R.id.text_input_amount5)
    EditText text_input_amount5;

    @BindView(R.id.text_input_vehicle_number6)
    EditText text_input_vehicle_number6;

    @BindView(R.id.text_input_amount6)
    EditText text_input_amount6;

    @BindView(R.id.text_input_vehicle_number7)
    EditText text_input_vehicle_number7;

    @BindView(R.id.text_input_amount7)
    EditText text_input_amount7;

    @BindView(R.id.text_input_vehicle_number8)
    EditText text_input_vehicle_number8;

    @BindView(R.id.text_input_amount8)
    EditText text_input_amount8;

    @BindView(R.id.text_input_vehicle_number9)
    EditText text_input_vehicle_number9;

    @BindView(R.id.text_input_amount9)
    EditText text_input_amount9;

    @BindView(R.id.text_input_vehicle_number10)
    EditText text_input_vehicle_number10;

    @BindView(R.id.text_input_amount10)
    EditText text_input_amount10;


    /**
     * Filled in by daggerConnection. Both network calls use it, so injection must happen before
     * getVehicleDetails or checkout runs; init injects it in both its online and offline branches.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;


    public FasTagRechargeThroughCUGWalletActivity() {
        super(41);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView, because it looks up the bound views in
        // the layout just set. The toolbar field used on the next line is filled only by that
        // bind.
        setContentView(R.layout.activity_fas_tag_recharge_through_cugwallet);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The up arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        init();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow goes back and then finishes the activity. Every item, including this one,
        // is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the network state, loads the stored values into the UI
     * and fetches the wallet balance when online
     */

    private void init() {

        // Offline, the id is still shown and the service is still injected, so a recharge can be
        // attempted once the connection returns. Only the balance fetch is skipped.
        if (!AppNetworkStatus.getInstance(this).isOnline()) {
            CustomToast.l(context, getResources().getString(R.string.internet_error_txt));
            daggerConnection();
            getSharedPreferencesValues();
            setUIValues();
        } else {
            // Online, the id must be read before getVehicleDetails, which parses it, and the
            // service must be injected before the call is made.
            getSharedPreferencesValues();
            setUIValues();
            daggerConnection();
            getVehicleDetails();

        }

    }

    /**
     * Reads the stored FASTag customer id from SharedPreferences
     */
    private void getSharedPreferencesValues() {
        customerId = AppSharedPreferences.getSharedPreferences(context, "fastagcustomerid");
    }

    /**
     * In this method set values
     */
    private void setUIValues() {
        txtCustomerId.setText(customerId);
    }

    /**
     * Injects the retrofit service through dagger
     */
    private void daggerConnection() {
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
    }

    /**
     * Fetches the customer's CUG wallet balance
     */
    private void getVehicleDetails() {
        // The progress dialog opened here is closed in both onResponse and onFailure.
        showProgressDialog(getResources().getString(R.string.fetch_data_progressbar));
        JSONObject obj = new JSONObject();
        try {
            // Requires customerId to hold only digits. Integer.parseInt here and Long.parseLong
            // below throw NumberFormatException, which the JSONException catch does not handle.
            obj.put("CustomerId", Integer.parseInt(customerId));

            JSONArray jsonArray = new JSONArray();
            JSONObject object1 = new JSONObject();
            jsonArray.put(object1);

            Logger.e(TAG, "recharge data" + obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final Long id = Long.parseLong(customerId);

        // The request body is written by hand. For customerId "1234" it is
        // {"CustomerId":1234,"VehicleNumbers":[]}, with an empty VehicleNumbers list.
        String data = "{\n" + "\"CustomerId\":" + id + ",\n" +
                "\"VehicleNumbers\":[]\n" + "}";

        String url = "https://fastaglogin.icicibank.com/ISRCUSTAPI/Customer/GetCustomerAndVehicleBalanceDetails";

        // The client id and API key are read from preferences on every call and passed to the
        // service interface along with the body.
        Call<FasTagGetCustomerAndVehicleBalanceDetails> call = mGitHubApiInterface.fasTagCUGWalletBalance(url, getAppClientIdToken(), getAppKeyToken(), data);

        call.enqueue(new Callback<FasTagGetCustomerAndVehicleBalanceDetails>() {
            @Override
            public void onResponse(Call<FasTagGetCustomerAndVehicleBalanceDetails> call, Response<FasTagGetCustomerAndVehicleBalanceDetails> response) {
                // Hidden first, so the progress dialog closes whatever the outcome.
                hideProgressDialog();

                // Only HTTP 200 with a parsed body updates the balance. Any other code, or an
                // empty body, gives the generic network-error toast and leaves the field
                // unchanged.
                if (response.code() == 200) {

                    if (response.body() == null) {
                        CustomToast.l(context, getResources().getString(R.string.net_error_txt));
                    } else {
                        // Concatenating with "" turns the balance value into text for the
                        // TextView.
                        setDetailsINUI("" + response.body().getCUGWalletBalance());
                    }
                } else {
                    CustomToast.l(context, getResources().getString(R.string.net_error_txt));
                }
            }

            @Override
            public void onFailure(Call<FasTagGetCustomerAndVehicleBalanceDetails> call, Throwable t) {
                Logger.e(TAG, "response ->" + t.getMessage());

                String message = t.getMessage();

                try {
                    // A failure message containing "204" gets the no-data toast. A null message
                    // makes contains throw inside the try, which falls through to the generic
                    // error toast.
                    if (message.contains("204")) {
                        CustomToast.l(context, "Data not available for current vehicle number");
                    } else {
                        CustomToast.l(context, getResources().getString(R.string.net_error_txt));
                    }
                } catch (Exception e) {
                    CustomToast.l(context, getResources().getString(R.string.net_error_txt));
                }
                // The progress dialog is hidden after the toast on every path, including the
                // catch.
                hideProgressDialog();
            }
        });


    }

    /**
     * Shows the wallet balance in the UI
     *
     * @param balance wallet balance text
     */
    private void setDetailsINUI(String balance) {

        txt_balance.setText(balance);

    }


    private String getAppClientIdToken() {
        return AppSharedPreferences.getSharedPreferences(context, "fastagappclientid");
    }

    private String getAppKeyToken() {
        return AppSharedPreferences.getSharedPreferences(context, "fastagapikey");
    }

    private String getClientId() {
        return AppSharedPreferences.getFasTagClientId(context);
    }


    /**
     * One handler serves both buttons and tells them apart by view id. Each tap arrives through
     * the debounced listener set up by the binder.
     */
    @OnClick({R.id.btn_recharge, R.id.btn_add_vehicle})
    public void onClick(View v) {

        if (v.getId() == R.id.btn_recharge) {

            JSONArray jsonArray = new JSONArray();
            JSONObject obj = new JSONObject();
            // Cleared by a row whose amount does not parse; then nothing is sent.
            boolean rowsValid = true;

            // Row 1 is mandatory: both of its fields must be non-blank after trimming, otherwise
            // the only result is a toast. Rows 2 to 10 are read only inside this branch.
            if (!text_input_vehicle_number1.getText().toString().trim().equalsIgnoreCase("") && !text_input_amount1.getText().toString().trim().equalsIgnoreCase("")) {

                try {
                    JSONObject jsonObject = new JSONObject();
                    // The amount is parsed without trimming, so surrounding spaces make parseInt
                    // throw. The array put comes last, so a row that fails to parse never enters
                    // RechargeDetails, and the user is told instead of the request going out.
                    jsonObject.put("RechargeAmount", Integer.parseInt(text_input_amount1.getText().toString()));
                    jsonObject.put("VehicleNumber", text_input_vehicle_number1.getText().toString().trim());
                    jsonArray.put(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                    rowsValid = false;
                }


                // Rows 2 to 10 are tried when either of their fields has text. A row whose amount
                // does not parse stops the send, as with row 1.
                if (!text_input_vehicle_number12.getText().toString().equalsIgnoreCase("") || !text_input_amount2.getText().toString().equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // For example, a vehicle number in row 2 with its amount left empty makes
                        // parseInt("") throw. rowsValid then becomes false, and nothing is sent
                        // even though row 1 is complete.
                        jsonObject.put("RechargeAmount", Integer.parseInt(text_input_amount2.getText().toString()));
                        jsonObject.put("VehicleNumber", text_input_vehicle_number12.getText().toString().trim());
                        jsonArray.put(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rowsValid = false;
                    }
                }



                // These checks look only at the text, not at whether the row's container is
                // visible. Text left in a row that is not on screen is therefore read too.
                if (!text_input_vehicle_number3.getText().toString().equalsIgnoreCase("") || !text_input_amount3.getText().toString().equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("RechargeAmount", Integer.parseInt(text_input_amount3.getText().toString()));
                        jsonObject.put("VehicleNumber", text_input_vehicle_number3.getText().toString().trim());
                        jsonArray.put(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rowsValid = false;
                    }
                }

                // Rows 2 to 10 are tested without trimming, so a field holding only spaces counts
                // as filled. An amount of "  " then fails parseInt and stops the send.
                if (!text_input_vehicle_number4.getText().toString().equalsIgnoreCase("") || !text_input_amount4.getText().toString().equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("RechargeAmount", Integer.parseInt(text_input_amount4.getText().toString()));
                        jsonObject.put("VehicleNumber", text_input_vehicle_number4.getText().toString().trim());
                        jsonArray.put(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rowsValid = false;
                    }
                }



                // A row with an amount but an empty vehicle number still parses. For example,
                // amount "100" with no vehicle adds an entry with RechargeAmount 100 and
                // VehicleNumber "".
                if (!text_input_vehicle_number5.getText().toString().equalsIgnoreCase("") || !text_input_amount5.getText().toString().equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("RechargeAmount", Integer.parseInt(text_input_amount5.getText().toString()));
                        jsonObject.put("VehicleNumber", text_input_vehicle_number5.getText().toString().trim());
                        jsonArray.put(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rowsValid = false;
                    }
                }


                if (!text_input_vehicle_number6.getText().toString().equalsIgnoreCase("") || !text_input_amount6.getText().toString().equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("RechargeAmount", Integer.parseInt(text_input_amount6.getText().toString()));
                        jsonObject.put("VehicleNumber", text_input_vehicle_number6.getText().toString().trim());
                        jsonArray.put(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rowsValid = false;
                    }
                }


                // Entries are appended in row order, and rows that are skipped leave no gap in
                // RechargeDetails.
                if (!text_input_vehicle_number7.getText().toString().equalsIgnoreCase("") || !text_input_amount7.getText().toString().equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("RechargeAmount", Integer.parseInt(text_input_amount7.getText().toString()));
                        jsonObject.put("VehicleNumber", text_input_vehicle_number7.getText().toString().trim());
                        jsonArray.put(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rowsValid = false;
                    }
                }


                if (!text_input_vehicle_number8.getText().toString().equalsIgnoreCase("") || !text_input_amount8.getText().toString().equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("RechargeAmount", Integer.parseInt(text_input_amount8.getText().toString()));
                        jsonObject.put("VehicleNumber", text_input_vehicle_number8.getText().toString().trim());
                        jsonArray.put(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rowsValid = false;
                    }
                }


                if (!text_input_vehicle_number9.getText().toString().equalsIgnoreCase("") || !text_input_amount9.getText().toString().equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("RechargeAmount", Integer.parseInt(text_input_amount9.getText().toString()));
                        jsonObject.put("VehicleNumber", text_input_vehicle_number9.getText().toString().trim());
                        jsonArray.put(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rowsValid = false;
                    }
                }


                // Row 10 is the last row, and revealing its container also hides the add button.
                if (!text_input_vehicle_number10.getText().toString().equalsIgnoreCase("")
                        || !text_input_amount10.getText().toString().equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("RechargeAmount", Integer.parseInt(text_input_amount10.getText().toString()));
                        jsonObject.put("VehicleNumber", text_input_vehicle_number10.getText().toString().trim());
                        jsonArray.put(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rowsValid = false;
                    }
                }

                try {
                    // The id is re-read from preferences here rather than taken from the field. A
                    // non-numeric stored id throws NumberFormatException, which is caught below,
                    // so nothing is sent and no message is shown.
                    obj.put("CustomerId", Integer.parseInt(getCustomerId()));
                    obj.put("RechargeDetails", jsonArray);

                    // A bad row is reported before connectivity is tested, and checkout is reached
                    // only when every attempted row parsed and the device is online. For example,
                    // id 1234 with row 1 "AB12" and "500" sends CustomerId 1234 and one
                    // RechargeDetails entry of RechargeAmount 500 and VehicleNumber AB12.
                    if (!rowsValid) {
                        Toast.makeText(context, "enter vehicle number and amount", Toast.LENGTH_LONG).show();
                    } else if (!AppNetworkStatus.getInstance(this).isOnline()) {
                        CustomToast.l(context, getResources().getString(R.string.internet_error_txt));
                    } else {
                        checkout(obj.toString());

                    }

                } catch (JSONException | NumberFormatException j) {
                    j.printStackTrace();
                }

            } else {
                Toast.makeText(context, "enter vehicle number and amount", Toast.LENGTH_LONG).show();
            }



        } else if (v.getId() == R.id.btn_add_vehicle) {

            // count tracks the add taps, starting at 1; it skips 5 so each tap shows a new row.
            if (count == 1) {
                // Row containers 2 to 5 are not changed here; the first tap reveals row 6.
                input_type_l6.setVisibility(View.VISIBLE);
                count++;
            } else if (count == 2) {
                input_type_l7.setVisibility(View.VISIBLE);
                count++;
            } else if (count == 3) {
                input_type_l8.setVisibility(View.VISIBLE);
                count++;
            } else if (count == 4) {
                input_type_l9.setVisibility(View.VISIBLE);
                count += 2;
            } else if (count == 5) {
                input_type_l9.setVisibility(View.VISIBLE);
                count++;
            } else if (count == 6) {
                // The fifth tap shows the last row and hides the button. count becomes 7, which no
                // branch matches, so no further taps are handled.
                input_type_l10.setVisibility(View.VISIBLE);
                count++;
                btn_add_vehicle.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Posts the prepared recharge body, with the stored client id and key, to the fixed recharge
     * endpoint and reports the outcome. It does not check connectivity itself; onClick does that
     * before calling it.
     */
    public void checkout(String data) {

        // Logs the full body, including the customer id and the vehicle numbers.
        Logger.e(TAG, data);
        String url = "https://fastaglogin.icicibank.com/ISRCUSTAPI/Customer/RechargeVehicleBalance";

        Call<RechargeVehicleBalance> call = mGitHubApiInterface.fasTagRechargeVehicleBalance(url, getAppClientIdToken(), getAppKeyToken(), data);

        call.enqueue(new Callback<RechargeVehicleBalance>() {
            @Override
            public void onResponse(Call<RechargeVehicleBalance> call, Response<RechargeVehicleBalance> response) {
                hideProgressDialog();

                // A 200 with a body is judged by its status text, ignoring case. "Accepted" gives
                // a fixed success message and "Rejected" shows the server's reason, each as both a
                // toast and the status dialog. Any other status shows nothing.
                if (response.code() == 200) {

                    if (response.body() == null) {
                        CustomToast.l(context, getResources().getString(R.string.net_error_txt));
                    } else {

                        if (response.body().getStatus().equalsIgnoreCase("Accepted")) {
                            String m = "Transfer successful, tag balance shall be updated shortly";
                            CustomToast.l(context, m);
                            // The dialog's OK button restarts the activity, so after a result is
                            // shown the form comes back in its initial state and the balance is
                            // fetched again.
                            showMessage(m);
                        } else if (response.body().getStatus().equalsIgnoreCase("Rejected")) {
                            CustomToast.l(context, response.body().getReason());
                            showMessage(response.body().getReason());
                        }
                    }
                } else {
                    CustomToast.l(context, getResources().getString(R.string.net_error_txt));
                }
            }

            @Override
            public void onFailure(Call<RechargeVehicleBalance> call, Throwable t) {
                Logger.e(TAG, "response ->" + t.getMessage());

                try {
                    // An empty failure message gets the no-data text, and a non-empty one is shown
                    // as it is. A null message throws inside the try and yields the generic error
                    // toast.
                    if (!t.getMessage().toString().equals("")) {
                        CustomToast.l(context, t.getMessage().toString());
                    } else {
                        CustomToast.l(context, "Data not available for current vehicle number");
                    }
                } catch (Exception e) {
                    CustomToast.l(context, getResources().getString(R.string.net_error_txt));
                }
                hideProgressDialog();
            }
        });


    }

    /**
     * Forwards to showmyDialog.
     */
    private void showMessage(String message) {
        showmyDialog(message);
    }

    public void showmyDialog(String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(FasTagRechargeThroughCUGWalletActivity.this);
        dialog.setTitle("Recharge Status");
        dialog.setMessage(message);
        // The dialog cannot be cancelled, so the back key does not close it and OK, the only
        // button set, is the way out.
        dialog.setCancelable(false);
        String positiveText = getString(android.R.string.ok);
        dialog.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish followed by startActivity with the same intent replaces this
                        // screen with a fresh instance. That resets row visibility, the counter
                        // and the entered values, and runs init again.
                        finish();
                        startActivity(getIntent());
                    }
                });
        String negativeText = getString(android.R.string.cancel);
        AlertDialog dialog1 = dialog.create();
        dialog1.show();

    }

    private String getCustomerId() {
        // Assigns and returns in one step, so the field also picks up the current stored value;
        // onClick parses the result as the customer id.
        return customerId = AppSharedPreferences.getSharedPreferences(context, "fastagcustomerid");
    }

}
