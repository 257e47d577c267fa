/*
 * Loads the shortfall into the user's Oxigen wallet before a toll payment. It expects the extras
 * loadAmount, mainAmount, vehicleNumber, classId, oxigenUrl and auth, and shows the wallet number
 * from shared preferences next to the load amount. The add-money button sends loadAmount, the
 * wallet number, the vehicle and the device registration id to the server. A successful reply
 * reopens OxigenBalance with the carried-over extras and closes this screen. A reply with no body
 * or with success false leaves the user here to try again.
 */
package com.cynerel.highwaysaathi.payment.oxigen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.model.oxigen.OxigenWalletLoadMoney;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds the shortfall ("loadAmount") the balance screen found to the Oxigen wallet, then returns to the balance
 * screen to pay the toll ("mainAmount"); a refused load stays here with the server's message.
 */
public class OxigenAddMoney extends BaseActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    public OxigenAddMoney() {
        super(28);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oxigen_add_money);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);

        // The extras are read once and captured by the click listener. They must be present: a
        // start without extras makes the first getString on b throw.
        final Bundle b = getIntent().getExtras();
        // The wallet number comes from shared preferences, not the extras. It is both shown and
        // sent in the load request.
        final String mobileNumber = AppSharedPreferences.getOxigenNumber(this);
        ((TextView) findViewById(R.id.text_number)).setText(getString(R.string.oxigen_add_wallet_number, mobileNumber));
        ((TextView) findViewById(R.id.text_load_amount)).setText(getString(R.string.oxigen_add_money) + b.getString("loadAmount"));
        findViewById(R.id.btn_add_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before the request, and each callback path hides it first.
                showProgressDialog("Please Wait...");
                Call<OxigenWalletLoadMoney> load = mGitHubApiInterface.oxigenAddMoney(b.getString("loadAmount"), mobileNumber,
                        b.getString("vehicleNumber"), AppSharedPreferences.getDeviceRegId(OxigenAddMoney.this));
                load.enqueue(new Callback<OxigenWalletLoadMoney>() {
                    @Override
                    public void onResponse(Call<OxigenWalletLoadMoney> call, Response<OxigenWalletLoadMoney> response) {
                        hideProgressDialog();
                        // Retrofit gives a null body for a non-2xx reply. The user then gets a
                        // generic retry message and stays on this screen.
                        if (response.body() == null) {
                            Toast.makeText(OxigenAddMoney.this, "Please try again", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The server's message is shown whether the load succeeded or was refused.
                        Toast.makeText(OxigenAddMoney.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        // Only on success, mainAmount, the toll to pay, goes back as amount. The
                        // other extras are forwarded unchanged, and loadAmount is not passed on.
                        if (response.body().getSuccess()) {
                            Intent balance = new Intent(OxigenAddMoney.this, OxigenBalance.class);
                            balance.putExtra("amount", b.getString("mainAmount"));
                            balance.putExtra("vehicleNumber", b.getString("vehicleNumber"));
                            balance.putExtra("classId", b.getString("classId"));
                            balance.putExtra("oxigenUrl", b.getString("oxigenUrl"));
                            balance.putExtra("auth", b.getString("auth"));
                            startActivity(balance);
                            // Finishing means back from the balance screen does not return to this
                            // load screen.
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<OxigenWalletLoadMoney> call, Throwable t) {
                        hideProgressDialog();
                        // A network failure hides the dialog and shows the shared failure popup;
                        // the screen stays open.
                        networkfailurepopup();
                    }
                });
            }
        });
    }
}
