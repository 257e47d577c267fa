/*
 * Fetches the customer's credit entries from the bank's customer API and shows each one as a text
 * row in the shared list layout. onCreate injects the API, sets the title and calls getCredits.
 * getCredits posts a JSON body built from the stored FASTag customer id, along with the stored API
 * client id and key. The Retrofit callback closes the progress dialog on every outcome, then shows
 * an error toast, a no-data toast or a plain ArrayAdapter of formatted rows.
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
import com.cynerel.highwaysaathi.fasTag.modal.fasTagGetAccountCreditTransaction.CreditTransactionDetail;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagGetAccountCreditTransaction.FasTagGetAccountCreditTransaction;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.CustomToast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the credits made to the signed-in customer's FASTag account, from the bank.
 */
public class FasTagAccountCreditTransaction extends BaseActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    public FasTagAccountCreditTransaction() {
        super(42);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fas_tag_list);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        ((TextView) findViewById(R.id.fas_tag_list_title)).setText(R.string.fastag_credits_title);
        // getCredits must run after the inject call above, because it uses mGitHubApiInterface,
        // which stays null until injection.
        getCredits();
    }

    private void getCredits() {
        showProgressDialog(getResources().getString(R.string.fetch_data_progressbar));
        String url = "https://fastaglogin.icicibank.com/ISRCUSTAPI/Customer/GetAccountCreditTransactions";
        // Long.parseLong turns the stored id into a bare JSON number, e.g. a stored "00123" gives
        // {"CustomerId":123}; if the stored value does not parse as a long, NumberFormatException
        // is thrown before any request goes out.
        String data = "{\"CustomerId\":" + Long.parseLong(AppSharedPreferences.getSharedPreferences(this, "fastagcustomerid")) + "}";
        Call<FasTagGetAccountCreditTransaction> call = mGitHubApiInterface.fasTagGetAccountCreditTransaction(url,
                AppSharedPreferences.getFasTagAPIClientId(this), AppSharedPreferences.getFasTagAPIKey(this), data);
        call.enqueue(new Callback<FasTagGetAccountCreditTransaction>() {
            @Override
            public void onResponse(Call<FasTagGetAccountCreditTransaction> call, Response<FasTagGetAccountCreditTransaction> response) {
                hideProgressDialog();
                // Any status other than 200 counts as a network error, including a 204 with no
                // body, and so does a missing credit list.
                if (response.code() != 200 || response.body() == null || response.body().getCreditTransactionDetails() == null) {
                    CustomToast.l(FasTagAccountCreditTransaction.this, getResources().getString(R.string.net_error_txt));
                } else if (response.body().getCreditTransactionDetails().isEmpty()) {
                    CustomToast.l(FasTagAccountCreditTransaction.this, getResources().getString(R.string.fastag_no_data));
                } else {
                    List<String> rows = new ArrayList<>();
                    for (CreditTransactionDetail credit : response.body().getCreditTransactionDetails()) {
                        // R.string.fastag_credit_row must take four arguments in this order:
                        // description, amount, date-time, reference number.
                        rows.add(getString(R.string.fastag_credit_row, credit.getDescription(), credit.getTransactionAmount(),
                                credit.getTransactionDateTime(), credit.getTransactionReferenceNumber()));
                    }
                    ((ListView) findViewById(R.id.fas_tag_list)).setAdapter(new ArrayAdapter<>(FasTagAccountCreditTransaction.this,
                            android.R.layout.simple_list_item_1, rows));
                }
            }

            @Override
            public void onFailure(Call<FasTagGetAccountCreditTransaction> call, Throwable t) {
                hideProgressDialog();
                CustomToast.l(FasTagAccountCreditTransaction.this, getResources().getString(R.string.net_error_txt));
            }
        });
    }
}
