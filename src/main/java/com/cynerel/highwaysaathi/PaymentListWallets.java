package com.cynerel.highwaysaathi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.model.walletList.Datum;
import com.cynerel.highwaysaathi.model.walletList.WalletList;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the wallets (payment gateways) of the stored plaza. The chosen one is stored (pg_id, its service charge, and
 * as the quick-payment wallet) and its name goes as extra "wallet" to the single-trip fare screen for a single-trip
 * user, else to the payment confirmation.
 */
public class PaymentListWallets extends AppCompatActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    private ListView walletList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        setContentView(R.layout.activity_payment_list_wallets);
        walletList = findViewById(R.id.wallet_list);
        mGitHubApiInterface.walletList(AppSharedPreferences.getPlazaId(this)).enqueue(new Callback<WalletList>() {
            @Override
            public void onResponse(Call<WalletList> call, Response<WalletList> response) {
                if (response.body() == null) {
                    showPop(getString(R.string.net_error), getString(R.string.net_error_txt));
                } else if (!response.body().getSuccess()) {
                    showPop("Payment Options", response.body().getMessage());
                } else {
                    showWallets(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<WalletList> call, Throwable t) {
                showPop(getString(R.string.net_error), getString(R.string.net_error_txt));
            }
        });
    }

    private void showWallets(final List<Datum> wallets) {
        List<String> names = new ArrayList<>();
        for (Datum wallet : wallets) {
            names.add(wallet.getPGName() + "\nService charge " + serviceCharge(wallet) + " %");
        }
        walletList.setAdapter(new ArrayAdapter<>(this, R.layout.plaza_list_item, names));
        walletList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Datum wallet = wallets.get(position);
                AppSharedPreferences.setPGId(PaymentListWallets.this, wallet.getPaymentGatwayID().intValue());
                AppSharedPreferences.setServiceChrages(PaymentListWallets.this, serviceCharge(wallet));
                AppSharedPreferences.storeQuickPayment(PaymentListWallets.this, true, wallet.getPGName());
                startActivity(payWith(PaymentListWallets.this, wallet.getPGName()));
                finish();
            }
        });
    }

    /** The payment of the stored toll login with the stored gateway: single-trip fare or confirmation of the amount. */
    static Intent payWith(Context context, String wallet) {
        Class<?> next = AppSharedPreferences.getUserType(context).equalsIgnoreCase("single_trip")
                ? SingleTripFareActivity.class : PaymentRequestConfirmationActivity.class;
        return new Intent(context, next).putExtra("wallet", wallet);
    }

    /** The service charge in %, as the payment screens parse it: ServiceTax arrives as a number or as text. */
    private static String serviceCharge(Datum wallet) {
        return wallet.getServiceTax() == null ? "0" : String.valueOf(wallet.getServiceTax());
    }

    private void showPop(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }
}
