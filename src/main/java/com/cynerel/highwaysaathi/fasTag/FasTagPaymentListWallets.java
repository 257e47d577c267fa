/*
 * Fetches the payment gateways for the stored FASTag client id and shows each as a row with its
 * name and service tax. A tap builds a JSON recharge request and starts a checkout activity chosen
 * by the gateway id. getGateways fills the gateways field and the list adapter in the same loop,
 * which keeps list positions aligned with that field. checkout reads the amount and vehicle fields
 * at tap time, so the user can still edit them after the list loads.
 */
package com.cynerel.highwaysaathi.fasTag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.fasTag.amazon.AmazonFasTagCheckoutActivity;
import com.cynerel.highwaysaathi.fasTag.billdesk.BillDeskFastag;
import com.cynerel.highwaysaathi.fasTag.modal.fastagwalletlist.Datum;
import com.cynerel.highwaysaathi.fasTag.modal.fastagwalletlist.FasTagWalletList;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.utility.AppNetworkStatus;
import com.cynerel.highwaysaathi.utility.CustomToast;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * FASTag recharge: takes the amount (and optionally a vehicle), lists the gateways of the customer's
 * FASTag bank and opens the chosen gateway's checkout with the recharge request as the "data" extra.
 */
public class FasTagPaymentListWallets extends BaseActivity {
    /**
     * Gateway ids that have their own checkout screens; any other id goes to
     * FasTagCheckoutActivity.
     */
    private static final int AMAZON_PAY = 17, BILL_DESK = 18;

    @Inject
    TaskServiceAPI mGitHubApiInterface;

    /**
     * Filled only by getGateways, in the same order as the displayed names, so a row position
     * indexes it directly.
     */
    private final List<Datum> gateways = new ArrayList<>();

    public FasTagPaymentListWallets() {
        super(50);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fas_tag_payment_list_wallets);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        ListView list = (ListView) findViewById(R.id.fas_tag_gateway_list);
        // The listener is set before any data exists, but rows appear only once getGateways sets
        // the adapter, so no tap can reach an empty list.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkout(gateways.get(position));
            }
        });
        getGateways(list);
    }

    private void getGateways(final ListView list) {
        // When offline it shows a toast and returns before any progress dialog, leaving the list
        // empty.
        if (!AppNetworkStatus.getInstance(this).isOnline()) {
            CustomToast.l(this, getResources().getString(R.string.internet_error_txt));
            return;
        }
        showProgressDialog(getResources().getString(R.string.fetch_data_progressbar));
        mGitHubApiInterface.fastagwalletList(AppSharedPreferences.getFasTagClientId(this)).enqueue(new Callback<FasTagWalletList>() {
            @Override
            public void onResponse(Call<FasTagWalletList> call, Response<FasTagWalletList> response) {
                hideProgressDialog();
                // Boolean.TRUE.equals treats a null success flag as failure. A missing body gives
                // the generic toast, while a body that reports failure shows its own message.
                if (response.body() == null || !Boolean.TRUE.equals(response.body().getSuccess()) || response.body().getData() == null) {
                    CustomToast.l(FasTagPaymentListWallets.this, response.body() == null ? getResources().getString(R.string.net_error_txt)
                            : response.body().getMessage());
                    return;
                }
                List<String> names = new ArrayList<>();
                for (Datum d : response.body().getData()) {
                    gateways.add(d);
                    names.add(getString(R.string.fastag_gateway_row, d.getPGName(), d.getServiceTax()));
                }
                list.setAdapter(new ArrayAdapter<>(FasTagPaymentListWallets.this, android.R.layout.simple_list_item_1, names));
            }

            @Override
            public void onFailure(Call<FasTagWalletList> call, Throwable t) {
                hideProgressDialog();
                CustomToast.l(FasTagPaymentListWallets.this, getResources().getString(R.string.net_error_txt));
            }
        });
    }

    private void checkout(Datum gateway) {
        String amount = ((EditText) findViewById(R.id.fas_tag_recharge_amount)).getText().toString().trim();
        // Only the amount is required; an empty vehicle field goes out as an empty VehicleNumber
        // string.
        if (amount.isEmpty()) {
            CustomToast.l(this, getString(R.string.fastag_amount_required));
            return;
        }
        JSONObject data = new JSONObject();
        try {
            // CustomerId and Amount go in as the strings stored or typed, not as numbers, e.g. a
            // typed "500" becomes "Amount":"500".
            data.put("CustomerId", AppSharedPreferences.getSharedPreferences(this, "fastagcustomerid"));
            data.put("ClientId", AppSharedPreferences.getFasTagClientId(this));
            data.put("MobileNumber", AppSharedPreferences.getSharedPreferences(this, "fastagcustomermobile"));
            data.put("VehicleNumber", ((EditText) findViewById(R.id.fas_tag_vehicle_number)).getText().toString().trim());
            data.put("Amount", amount);
            data.put("PaymentGatewayId", gateway.getPaymentGatwayID());
            data.put("UserId", AppSharedPreferences.getDeviceRegId(this));
        } catch (JSONException e) {
            // Rethrown unchecked so no checkout ever opens with a partly built request.
            throw new IllegalStateException(e);
        }
        int id = gateway.getPaymentGatwayID();
        // For example, id 17 opens AmazonFasTagCheckoutActivity, 18 opens BillDeskFastag, and any
        // other id, such as 5, opens FasTagCheckoutActivity.
        Class<?> screen = id == AMAZON_PAY ? AmazonFasTagCheckoutActivity.class : id == BILL_DESK ? BillDeskFastag.class : FasTagCheckoutActivity.class;
        // The whole request travels as one JSON string under the "data" extra, so each checkout
        // screen must read that key.
        startActivity(new Intent(this, screen).putExtra("data", data.toString()));
    }
}
