/*
 * Shows a toll-payment summary and then hands off to the chosen payment provider's screen. init
 * reads the plaza, amount, service-charge percentage and gateway id from AppSharedPreferences,
 * reads the wallet label from the launching intent, and fills the ButterKnife-bound views,
 * including a computed total. Tapping pay first checks for a stored device registration id. If one
 * exists, callPaymentBrand picks an activity by pgID and passes it the total, the vehicle number
 * and a time-based order id; if not, it starts the LocationUpdate service. The change-wallet
 * button opens the wallet list instead.
 */
package com.cynerel.highwaysaathi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynerel.highwaysaathi.payment.airtel.AirtelMoney;
import com.cynerel.highwaysaathi.payment.amazon.AmazonPayActivity;
import com.cynerel.highwaysaathi.payment.billdesk.BillDesk;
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
import com.cynerel.highwaysaathi.utility.Logger;

public class PaymentRequestConfirmationActivity extends AppCompatActivity {

    private final String TAG = this.getClass().getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.plaza_name)
    TextView plazaName;
    @BindView(R.id.wallet)
    TextView wallet;
    @BindView(R.id.vehicle_no)
    TextView vehicleNumber;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.service_charges)
    TextView serviceCharge;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.recharge_type)
    TextView recharge_type;
    @BindView(R.id.btn_change_wallet)
    Button btn_change_wallet;
    @BindView(R.id.pay)
    Button pay;

    /**
     * Gateway id copied from preferences in init. callPaymentBrand maps it to a provider screen,
     * and the default 0 falls through to the Oxigen screen.
     */
    private int pgID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_requst_confirmation);
        // Must run after setContentView and before setSupportActionBar, because toolbar stays null
        // until the binding assigns it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        init();
    }

    private void init() {
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no wallet label to show, so the screen closes, and the return
        // skips all view setup.
        if (bundle == null) {
            finish();
            return;
        }
        String plazaAmount = AppSharedPreferences.getPlazaAmount(this);
        // A stored plaza amount of "0" clears tracking and the stored toll login, then sends the
        // user to VehicleLoginActivity with a login extra of "EventsLogActivity". Execution then
        // continues into the view setup below.
        if(plazaAmount.equalsIgnoreCase("0")){
            AppSharedPreferences.setUpdateTracking(this, "false");
            AppSharedPreferences.storeTollLogin(this, "");
            Intent intent = new Intent(this, VehicleLoginActivity.class);
            intent.putExtra("login", "EventsLogActivity");
            startActivity(intent);
            finish();
        }

        plazaName.setText( AppSharedPreferences.getPlazaName(this));

        Logger.e(TAG,"Plaza Name"+ AppSharedPreferences.getPlazaName(this));
        String vehicleNo = AppSharedPreferences.getUserVehicleNumber(this);
        recharge_type.setText(AppSharedPreferences.fetchRechargeTypeName(this));
        wallet.setText(bundle.getString("wallet"));
        vehicleNumber.setText(vehicleNo);
        amount.setText(plazaAmount);
        // The service charge is stored as percentage text, so a non-numeric value makes
        // parseDouble throw NumberFormatException. The label shows the double form, such as "2.5%"
        // or "0.0%".
        double serviceChrages=Double.parseDouble(AppSharedPreferences.getServiceChrages(this));
        pgID = AppSharedPreferences.getPGID(this);
        serviceCharge.setText(serviceChrages + "%");
        String totalAmountCount = plazaAmount;
        // With a zero charge the total keeps the stored amount text unchanged. Otherwise, for
        // amount "100" and a charge of 2.5, the total is 100 + 100 × 2.5 / 100 = 102.5 and shows
        // as "102.5".
        if (serviceChrages != 0) {
            double acutalAmount = Double.parseDouble(plazaAmount);
            double totalSAmount = acutalAmount + (acutalAmount * serviceChrages / 100);
            totalAmountCount = "" + totalSAmount;
        }
        totalAmount.setText(totalAmountCount);
    }
    @OnClick(R.id.pay)
    public void PayClick(){
        // Without a usable registration id, no payment screen opens on this tap. The
        // LocationUpdate service starts instead and the user stays on this screen.
        if (isGcmidAvilable()) {
            callPaymentBrand();
        } else {
            startService(new Intent(PaymentRequestConfirmationActivity.this,
                    LocationUpdate.class));
        }
    }
    private void callPaymentBrand() {
        wallet.getText().toString();
        Intent payWith = null;
        if (pgID == 1) {
            payWith = new Intent(this, PayTmActivity.class);
        } else if (pgID == 2) {
            payWith = new Intent(this, AirtelMoney.class);
        } else if (pgID == 3) {
            payWith = new Intent(this, jioMoneyActivity.class);
        } else if (pgID == 4) {
            payWith = new Intent(this, MobikwikActivity.class);
        } else if (pgID == 5) {
            payWith = new Intent(this, OxigenLogin.class);
        } else if (pgID == 6) {
            payWith = new Intent(this, FreechargeActivity.class);
        } else if (pgID == 7) {
            payWith = new Intent(this, ICashCardActivity.class);
        } else if (pgID == 8) {
            payWith = new Intent(this, PayZAppActivity.class);
        } else if (pgID == 9) {
            payWith = new Intent(this, VijayaMetroActivity.class);
        } else if (pgID == 10) {
            payWith = new Intent(this, PayuActivity.class);
        } else if (pgID == 11) {
            payWith = new Intent(this, MpesaActivity.class);
        } else if (pgID == 12) {
            payWith = new Intent(this, OlaMoneyActivity.class);
        } else if (pgID == 15) {
            payWith = new Intent(this, PhonepeActivity.class);
        } else if (pgID == 17) {
            payWith = new Intent(this, AmazonPayActivity.class);
        } else if (pgID == 18) {
            payWith = new Intent(this, BillDesk.class);
        } else {
            // Ids 13, 14 and 16, and any value not listed (including 0), reach this branch and
            // open the same Oxigen screen as id 5.
            payWith = new Intent(this, OxigenLogin.class);
        }
        // The order id is the current time in milliseconds, written as a decimal string.
        String paymentOrderId = "" + System.currentTimeMillis();
        payWith.putExtra("orderId", paymentOrderId);
        // The amount passed on is the displayed total text, which includes the service charge, not
        // the raw plaza amount.
        payWith.putExtra("amount", totalAmount.getText().toString());
        payWith.putExtra("vehicleNumber", vehicleNumber.getText().toString());
        payWith.putExtra("classId", "0");
        startActivity(payWith);
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like back, but the item still goes on to super and its
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @OnClick(R.id.btn_change_wallet)
    public void ChangeWallet(){
        // This screen closes after opening the wallet list, so changing the wallet means starting
        // again from that list.
        Intent intent = new Intent(this, PaymentListWallets.class);
        startActivity(intent);
        finish();
    }

    public boolean isGcmidAvilable() {
        // Only a non-null, non-empty id other than "0" counts as available.
        String deviceRegId = AppSharedPreferences.getDeviceRegId(this);
        return deviceRegId != null && !deviceRegId.isEmpty() && !deviceRegId
                .equals("0");
    }


}
