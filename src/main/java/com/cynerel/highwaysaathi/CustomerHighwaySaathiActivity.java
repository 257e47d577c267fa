/*
 * Builds a customer-care screen from rows added to one LinearLayout: the stored helpline row
 * first, then one row per contact returned by the injected TaskServiceAPI's customer support call.
 * Every row binds its own phone and e-mail into its call and mail buttons, so rows share nothing
 * beyond the container. A missing reply or a refusal shows a short toast and leaves just the
 * helpline.
 */
package com.cynerel.highwaysaathi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.model.customersupport.CustomerHighwaySaathi;
import com.cynerel.highwaysaathi.model.customersupport.Datum;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Customer care: the stored helpline (from the home screen's emergency data) and the support contacts from the
 * server, each with a call and a mail button. Opened from the home screen once CALL_PHONE is granted.
 */
public class CustomerHighwaySaathiActivity extends AppCompatActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    private LinearLayout contacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        setContentView(R.layout.activity_customer_care);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.customer_care);
        contacts = (LinearLayout) findViewById(R.id.contacts);
        // Added before the fetch starts, so the helpline stays the first row and shows even when
        // the server call fails.
        addContact(getString(R.string.helpline), AppSharedPreferences.getPhoneNumberOne(this), AppSharedPreferences.getemailId(this));
        fetchSupport();
    }

    private void fetchSupport() {
        mGitHubApiInterface.getCustomerSupport().enqueue(new Callback<CustomerHighwaySaathi>() {
            @Override
            public void onResponse(Call<CustomerHighwaySaathi> call, Response<CustomerHighwaySaathi> response) {
                if (response.body() == null || !response.body().getSuccess()) {
                    // A null body has no server message, so the generic network text is shown;
                    // otherwise the server's reason is.
                    Toast.makeText(CustomerHighwaySaathiActivity.this, response.body() == null ? getString(R.string.net_error_txt)
                            : response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Rows are appended in the server's order below the helpline.
                for (Datum d : response.body().getData()) {
                    addContact(d.getName(), d.getPhoneNumber(), d.getEmailID());
                }
            }

            @Override
            public void onFailure(Call<CustomerHighwaySaathi> call, Throwable t) {
                Toast.makeText(CustomerHighwaySaathiActivity.this, getString(R.string.net_error_txt), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Inflates against contacts without attaching, so the row gets the container's layout params;
     * addView at the end inserts it. Phone and email are final because the click listeners capture
     * them.
     */
    private void addContact(String name, final String phone, final String email) {
        View row = getLayoutInflater().inflate(R.layout.customer_care_row, contacts, false);
        ((TextView) row.findViewById(R.id.contact_name)).setText(name);
        ((TextView) row.findViewById(R.id.contact_phone)).setText(phone);
        ((TextView) row.findViewById(R.id.contact_email)).setText(email);
        row.findViewById(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials at once rather than opening the dialer, which is why it needs
                // CALL_PHONE.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
            }
        });
        row.findViewById(R.id.btn_mail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A mailto URI with ACTION_SENDTO limits the choice to e-mail apps.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
            }
        });
        contacts.addView(row);
    }
}
