/*
 * Looks up who holds a toll account at the plaza stored in AppSharedPreferences: the show button
 * sends the typed account id with the plaza id and plaza to the injected TaskServiceAPI, and the
 * reply fills a ListView with one row per holder, name above mobile number. Failures and refusals
 * appear in an OK dialog.
 */
package com.cynerel.highwaysaathi;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.model.admin.Admin;
import com.cynerel.highwaysaathi.model.admin.Datum;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the holder (name and mobile number) of a toll account at the logged-in plaza, by account id.
 */
public class AdminUserInfoActivity extends AppCompatActivity {
    /**
     * Set by the application component's inject call in onCreate; null before it.
     */
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    private EditText accountId;
    private ListView holders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        setContentView(R.layout.activity_admin_user_info);
        accountId = findViewById(R.id.account_id);
        holders = findViewById(R.id.account_holders);
        findViewById(R.id.show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchHolder();
            }
        });
    }

    private void fetchHolder() {
        // The id is trimmed so stray spaces typed around it are not sent.
        Call<Admin> admin = mGitHubApiInterface.adminAccountInfo(accountId.getText().toString().trim(),
                AppSharedPreferences.getPlazaId(this), AppSharedPreferences.getPlaza(this));
        admin.enqueue(new Callback<Admin>() {
            @Override
            public void onResponse(Call<Admin> call, Response<Admin> response) {
                // Starts empty and is set as the adapter on any response, so even a refused lookup
                // replaces the earlier rows; on a network failure the old rows stay.
                List<String> rows = new ArrayList<>();
                if (response.body() == null) {
                    showPop(getString(R.string.net_error), getString(R.string.net_error_txt));
                } else if (!response.body().getSuccess()) {
                    showPop("Account", response.body().getMessage());
                } else {
                    for (Datum holder : response.body().getData()) {
                        rows.add(holder.getAccountname() + "\n" + holder.getMobno());
                    }
                }
                holders.setAdapter(new ArrayAdapter<>(AdminUserInfoActivity.this, R.layout.plaza_list_item, rows));
            }

            @Override
            public void onFailure(Call<Admin> call, Throwable t) {
                showPop(getString(R.string.net_error), getString(R.string.net_error_txt));
            }
        });
    }

    /**
     * OK has no listener; it only dismisses the dialog.
     */
    private void showPop(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }
}
