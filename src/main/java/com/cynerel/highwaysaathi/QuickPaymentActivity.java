/*
 * Checks for a toll login before anything else and leaves for the vehicle login without one.
 * Otherwise it shows the vehicle and plaza, fetches the user's plaza data, stores the pass amount
 * and hands over to payment. Every error dialog closes the screen when OK is pressed.
 */
package com.cynerel.highwaysaathi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.model.tollUserDeatils.MonthlyTrip;
import com.cynerel.highwaysaathi.model.tollUserDeatils.TollLoginUserDeatils;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One-tap toll payment of the stored vehicle at the stored plaza: without a toll login it opens the vehicle login;
 * else it fetches the account (the pass amount of a monthly or smart-trip user becomes plaza_amount) and opens the
 * payment with the quick-payment wallet last chosen, or the wallet list when there is none.
 */
public class QuickPaymentActivity extends AppCompatActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        setContentView(R.layout.activity_quick_payment);
        // Only the exact value "Login" counts; return keeps the rest of onCreate from running
        // after finish.
        if (!AppSharedPreferences.getTollLogin(this).equals("Login")) {
            startActivity(new Intent(this, VehicleLoginActivity.class).putExtra("login", "EventsLogActivity"));
            finish();
            return;
        }
        String vehicle = AppSharedPreferences.getUserVehicleNumber(this);
        ((TextView) findViewById(R.id.quick_payment_of)).setText(vehicle + " at " + AppSharedPreferences.getPlazaName(this));
        // Vehicle, user type, plaza id and the trimmed plaza value all come from the stored
        // preferences.
        mGitHubApiInterface.userHomePlazaData(vehicle, AppSharedPreferences.getUserType(this), AppSharedPreferences.getPlazaId(this),
                AppSharedPreferences.getPlaza(this).trim()).enqueue(new Callback<TollLoginUserDeatils>() {
            @Override
            public void onResponse(Call<TollLoginUserDeatils> call, Response<TollLoginUserDeatils> response) {
                if (response.body() == null || !response.body().getSuccess()) {
                    showPop(getString(R.string.net_error), getString(R.string.net_error_txt));
                } else {
                    List<MonthlyTrip> pass = response.body().getMonthlyTrip();
                    // Only the first pass entry is used; a null or empty list stores "0".
                    AppSharedPreferences.setPlazaAmount(QuickPaymentActivity.this, pass == null || pass.isEmpty() ? "0" : pass.get(0).getMonthAmount());
                    // Runs after the amount is stored, so the payment screens read the new value.
                    pay();
                }
            }

            @Override
            public void onFailure(Call<TollLoginUserDeatils> call, Throwable t) {
                showPop(getString(R.string.net_error), getString(R.string.net_error_txt));
            }
        });
    }

    private void pay() {
        String wallet = AppSharedPreferences.getQuickWallet(this);
        // A quick payment needs the status switched on and a stored wallet other than "nodata".
        if (AppSharedPreferences.getQuickStatus(this) && !wallet.equals("nodata")) {
            // payWith picks the single-trip fare screen or the confirmation screen from the stored
            // user type.
            startActivity(PaymentListWallets.payWith(this, wallet));
        } else {
            startActivity(new Intent(this, PaymentListWallets.class));
        }
        // Finishes either way, so Back from payment does not return here.
        finish();
    }

    private void showPop(String title, String message) {
        // Not cancelable, and OK finishes the activity, so the user cannot stay on a failed quick
        // payment.
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }
}
