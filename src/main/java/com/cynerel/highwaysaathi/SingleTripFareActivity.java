/*
 * Shows the single-trip toll fare for the stored plaza and hands the chosen amount to a payment
 * screen. onCreate binds views, injects the API, and reads the service-charge percentage and
 * gateway id from AppSharedPreferences. It then calls init, which wires the fare spinner, fills
 * the labels and requests the class amounts with listPrice. The response fills the spinner and
 * sets flag, and choosing a class recomputes the total with the service charge added. Pay checks
 * flag, the device registration id and a nonzero total before callPaymentBrand picks the activity
 * for pgID and passes it the order id, amount, vehicle number and class id.
 */
package com.cynerel.highwaysaathi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynerel.highwaysaathi.Adapter.SingleTripFare;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.alertDialog.InfoAlertDialog;
import com.cynerel.highwaysaathi.model.tollTripCharges.ClassAmountData;
import com.cynerel.highwaysaathi.model.tollTripCharges.ListClassAmount;
import com.cynerel.highwaysaathi.payment.airtel.AirtelMoney;
import com.cynerel.highwaysaathi.payment.amazon.AmazonPayActivity;
import com.cynerel.highwaysaathi.payment.freecharge.FreechargeActivity;
import com.cynerel.highwaysaathi.payment.icashcard.ICashCardActivity;
import com.cynerel.highwaysaathi.payment.jio.jioMoneyActivity;
import com.cynerel.highwaysaathi.payment.mobikwik.MobikwikActivity;
import com.cynerel.highwaysaathi.payment.olaMoney.OlaMoneyActivity;
import com.cynerel.highwaysaathi.payment.oxigen.OxigenLogin;
import com.cynerel.highwaysaathi.payment.paytm.PayTmActivity;
import com.cynerel.highwaysaathi.payment.payu.PayuActivity;
import com.cynerel.highwaysaathi.payment.payzApp.PayZAppActivity;
import com.cynerel.highwaysaathi.payment.phonepe.PhonepeActivity;
import com.cynerel.highwaysaathi.payment.vijaya.VijayaMetroActivity;
import com.cynerel.highwaysaathi.payment.vodafone.MpesaActivity;
import com.cynerel.highwaysaathi.services.LocationUpdate;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class SingleTripFareActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.plaza_name)
    TextView plazaName;
    @BindView(R.id.wallet)
    TextView wallet;
    @BindView(R.id.vehicle_no)
    TextView vehicleNumber;
    @BindView(R.id.service_charges)
    TextView serviceCharge;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.fare)
    Spinner fare_list;

    @BindView(R.id.recharge_type)
    TextView recharge_type;


    @Inject
    TaskServiceAPI mGitHubApiInterface;

    @BindView(R.id.pay)
    Button pay;

    @BindView(R.id.btn_change_wallet)
    Button btn_change_wallet;


    /**
     * A percentage added on top of each fare, so 2.5 adds 2.5%. When it is 0 the spinner shows
     * amounts unchanged.
     */
    double serviceChrages = 0;

    List<ClassAmountData> listVehicleData;

    /**
     * Class id of the spinner row last selected. It stays null until the spinner reports a
     * selection.
     */
    private String classId;
    /**
     * True only after listPrice returned success and the spinner has its adapter. PayClick uses it
     * to decide between paying and reloading.
     */
    private boolean flag = false;
    /**
     * Payment gateway id read in onCreate. callPaymentBrand maps it to an activity, and unknown
     * values fall back to OxigenLogin.
     */
    private int pgID = 0;

    public SingleTripFareActivity() {
        super(26);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_trip_fare);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);

        // Double.parseDouble throws NullPointerException on null and NumberFormatException on
        // non-numeric text, so the stored charge must be a number string such as "2.5".
        serviceChrages = Double.parseDouble(AppSharedPreferences.getServiceChrages(SingleTripFareActivity.this));
        pgID = AppSharedPreferences.getPGID(this);

        // init runs after inject(this) above because its listVehicleAmount call uses
        // mGitHubApiInterface.
        init();
    }

    private void init() {

        // Position i indexes listVehicleData, the same list handed to the adapter, so rows and
        // data stay aligned.
        fare_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                String total = listVehicleData.get(i).getAmount();
                classId = listVehicleData.get(i).getClassID();

                // Example: amount "100" with serviceChrages 2.5 gives fees 2.5 and the text
                // "102.5", and an amount "0" becomes "0.0". With a zero charge the amount string
                // is shown as received.
                if (serviceChrages != 0) {
                    double rates = Double.parseDouble(listVehicleData.get(i).getAmount());
                    double fees = rates * serviceChrages / 100;
                    double totalSAmount = rates + fees;
                    total = "" + totalSAmount;
                }
                totalAmount.setText(total);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Without extras there is no wallet name to show, so the screen closes before any request.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }

        // Monthly-trip users with a plaza amount of "0" have tracking switched off, their toll
        // login cleared, and are sent to VehicleLoginActivity. The screen then closes without
        // loading the fare list.
        if (AppSharedPreferences.getPlazaAmount(this).equalsIgnoreCase("0") && AppSharedPreferences.getUserType(this).equalsIgnoreCase("monthly_trip") ) {
            AppSharedPreferences.setUpdateTracking(SingleTripFareActivity.this, "false");
            AppSharedPreferences.storeTollLogin(SingleTripFareActivity.this, "");

            Intent listPlaza = new Intent(SingleTripFareActivity.this, VehicleLoginActivity.class);
            listPlaza.putExtra("login", "EventsLogActivity");
            startActivity(listPlaza);
            finish();
            return;

        }

        plazaName.setText(AppSharedPreferences.getPlazaName(this));

        String vehicleNo = AppSharedPreferences.getUserVehicleNumber(this);
        recharge_type.setText(AppSharedPreferences.fetchRechargeTypeName(this));


        wallet.setText(bundle.getString("wallet"));
        vehicleNumber.setText(vehicleNo);
        // Starts the asynchronous fare request. The spinner and flag are set only when it answers.
        listVehicleAmount();
        // Shown as the raw double: 2.5 becomes "2.5%" and 0 becomes "0.0%".
        serviceCharge.setText(serviceChrages + "%");


    }

    @OnClick(R.id.pay)
    public void PayClick() {
        // Pay is blocked until the list has loaded. With no device registration ID, LocationUpdate
        // is started instead. A total of 0 ("0", or "0.0" with a service charge) reopens the
        // spinner so a class can be chosen.
        if (flag) {
            if (isGcmidAvilable()) {
                // The regex accepts "0", "0.0", "0.00" and so on. "10" or "0.5" do not match and
                // go on to payment.
                if (!totalAmount.getText().toString().matches("0(\\.0+)?")) {
                    callPaymentBrand();
                } else {
                    fare_list.performClick();
                }
            } else {
                startService(new Intent(this, LocationUpdate.class));
            }
        } else {
            // Runs the whole setup again, including a new listPrice request, so a failed load can
            // be retried by tapping Pay.
            init();
        }
    }

    @OnClick(R.id.btn_change_wallet)
    public void ChangeWallet() {
        // Opens PaymentListWallets and finishes this screen.
        Intent listPlaza = new Intent(this, PaymentListWallets.class);
        startActivity(listPlaza);
        finish();
    }

    private void callPaymentBrand() {
        wallet.getText().toString();

        Intent paywith = null;

        // gateways 6, 10, 12 and 15 start no payment screen from here
        if (pgID == 1) {
            paywith = new Intent(this, PayTmActivity.class);
        } else if (pgID == 2) {
            paywith = new Intent(this, AirtelMoney.class);
        } else if (pgID == 3) {
            paywith = new Intent(this, jioMoneyActivity.class);
        } else if (pgID == 4) {
            paywith = new Intent(this, MobikwikActivity.class);
        } else if (pgID == 5) {
            paywith = new Intent(this, OxigenLogin.class);
        } else if (pgID == 6) {
            paywith = new Intent(this, FreechargeActivity.class);
            return;
        } else if (pgID == 7) {
            paywith = new Intent(this, ICashCardActivity.class);
        } else if (pgID == 8) {
            paywith = new Intent(this, PayZAppActivity.class);
        } else if (pgID == 9) {
            paywith = new Intent(this, VijayaMetroActivity.class);
        } else if (pgID == 10) {
            paywith = new Intent(this, PayuActivity.class);
            return;
        } else if (pgID == 11) {
            paywith = new Intent(this, MpesaActivity.class);
        } else if (pgID == 12) {
            paywith = new Intent(this, OlaMoneyActivity.class);
            return;
        } else if (pgID == 15) {
            paywith = new Intent(this, PhonepeActivity.class);
            return;
        } else if (pgID == 17) {
            paywith = new Intent(this, AmazonPayActivity.class);
        } else {
            paywith = new Intent(this, OxigenLogin.class);
        }
        // The order id is the current epoch time in milliseconds, as a decimal string.
        String orderID = System.currentTimeMillis() + "";
        paywith.putExtra("orderId", orderID);
        // The amount is the displayed text, which already includes the service charge.
        paywith.putExtra("amount", totalAmount.getText().toString());
        paywith.putExtra("vehicleNumber", vehicleNumber.getText().toString());
        paywith.putExtra("classId", classId);
        startActivity(paywith);
        // Finishing keeps back navigation from the payment screen from returning here.
        finish();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is handled as back and also finishes. The event still goes on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void listVehicleAmount() {
        // The dialog is hidden in both callbacks.
        showProgressDialog("Please Wait...");
        String plazaId = AppSharedPreferences.getPlazaId(this);
        Call<ListClassAmount> user = mGitHubApiInterface.listPrice(plazaId);
        user.enqueue(new retrofit2.Callback<ListClassAmount>() {
            @Override
            public void onResponse(Call<ListClassAmount> call, Response<ListClassAmount> response) {
                hideProgressDialog();
                // A null body, as Retrofit gives for an HTTP error status, is treated as a network
                // failure and leaves Pay in retry mode.
                if (response.body() == null) {
                    flag = false;
                    networkfailurepopup();
                } else {
                    if (response.body().getSuccess()) {
                        listVehicleData = response.body().getList();

                        // A placeholder row with amount "0" and class "0" is inserted at index 0.
                        // Selecting it yields a zero total, which PayClick treats as no class
                        // chosen.
                        ClassAmountData classAmountData = new ClassAmountData();
                        classAmountData.setActive("1");
                        classAmountData.setAmount("0");
                        classAmountData.setClassID("0");
                        classAmountData.setPlazaID("0");
                        classAmountData.setDescription("Select Vehicle type");
                        listVehicleData.add(0, classAmountData);


                        listVehicleData = response.body().getList();

                        SingleTripFare plazaFareListAdapter = new SingleTripFare(SingleTripFareActivity.this,
                                R.layout.plaza_list_item, listVehicleData);

                        fare_list.setAdapter(plazaFareListAdapter);
                        flag = true;
                    } else {
                        // Success false means the plaza has no single-trip fare. flag stays false,
                        // so Pay retries the load.
                        flag = false;
                        InfoAlertDialog.getInstance(SingleTripFareActivity.this).InfoAlertDialogShow("Information", "This single trip is not applicable on this plaza ", "OK", "", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                InfoAlertDialog.hideDialog();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<ListClassAmount> call, Throwable t) {
                networkfailurepopup();
                hideProgressDialog();
            }
        });
    }

    /**
     * True for a stored registration id that is non-null, non-empty and not "0". PayClick starts
     * LocationUpdate otherwise.
     */
    public boolean isGcmidAvilable() {
        String gcmid = AppSharedPreferences.getDeviceRegId(this);
        return gcmid != null && !gcmid.isEmpty() && !gcmid.equals("0");
    }
}
