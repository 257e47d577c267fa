/*
 * BillDesk gateway on GatewayActivity, entered in two passes. On the first, without a status
 * extra, the base order request runs, and pay hands the built message to the SDK's PaymentOptions
 * screen, then closes. On the second, opened again with the SDK's status, start skips the order
 * request and asks the server for the verdict. The passes share nothing in memory, so the second
 * relies on its intent for orderId, amount and vehicleNumber, which the base onCreate reads before
 * start.
 */
package com.cynerel.highwaysaathi.payment.billdesk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.billdesk.sdk.PaymentOptions;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.model.billdesk.BillDeskResponse;
import com.cynerel.highwaysaathi.model.billdesk.Data;
import com.cynerel.highwaysaathi.payment.GatewayActivity;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * BillDesk (gateway 18): the order from the transaction request goes to the BillDesk SDK as its
 * pipe-separated message. The SDK's answer comes back through BillDeskCallBack ("status" extra) and
 * the server's BillDesk status call tells the outcome.
 */
public class BillDesk extends GatewayActivity<BillDeskResponse> {
    /**
     * Base of the status query; start appends the SDK status after msg=, encoded with Uri.encode,
     * so for example "a|b c" becomes "a%7Cb%20c".
     */
    private static final String STATUS_URL = "https://www.roadservice.example/api/BillDeskTollResponse?msg=";
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    /**
     * 18 goes unchanged to BaseActivity.
     */
    public BillDesk() {
        super(18, R.string.gateway_billdesk);
    }

    /** Opened again by BillDeskCallBack with the SDK's "status", it asks the server for the outcome. */
    @Override
    protected void start(Bundle b) {
        // Only the presence of the key picks the pass; its value is sent as given.
        if (!b.containsKey("status")) {
            super.start(b);
            // Returning here keeps the first pass from also running the status query.
            return;
        }
        showProgressDialog("Please Wait...");
        mGitHubApiInterface.insertbilldeskStatus(STATUS_URL + Uri.encode(b.getString("status"))).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    backToActivity("Failed", "Server Not Responding");
                } else if (response.body().equalsIgnoreCase("Success")) {
                    backToActivity("Success", "Payment Transaction Successful");
                } else {
                    backToActivity("Failed", "Payment Transaction Failed");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideProgressDialog();
                // Unlike the base order request, a network failure here ends on the result screen
                // as failed rather than in the retry popup.
                backToActivity("Failed", "Payment Transaction Failed");
            }
        });
    }

    /**
     * Runs in the base onCreate before start, on both passes.
     */
    @Override
    protected void inject() {
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
    }

    @Override
    protected Call<BillDeskResponse> transaction(String amount, String vehicleNumber, String ipAddress, String mobile, String username,
                                                 String email, String userId, String plazaId, String classId, int rechargeType) {
        // "18" is the gateway code sent with the order request.
        return mGitHubApiInterface.billdeskInsertTransaction(amount, "18", vehicleNumber, ipAddress, mobile, username, email, userId, plazaId, classId, rechargeType);
    }

    @Override
    protected void pay(BillDeskResponse reply) {
        if (refused(reply.getSuccess(), reply.getMessage(), reply.getData())) {
            return;
        }
        Data d = reply.getData();
        // CID becomes the order id given to the callback and the result screen.
        orderid = d.getCID();
        // The field order and the NA placeholders make up the SDK message. Moving or dropping a
        // separator shifts every later field, and the checksum is last. For example, MID M1, CID
        // C1 and amount 10.00 start the message as "M1|C1|NA|10.00|NA|NA|NA|".
        String msg = d.getMID() + "|" + d.getCID() + "|NA|" + d.getTxnAmount() + "|NA|NA|NA|" + d.getCurrencyType() + "|NA|" + d.getTypeField1()
                + "|" + d.getSecurityID() + "|NA|NA|" + d.getTypeField2() + "|" + d.getAdditionalInfo1() + "|" + d.getAdditionalInfo2() + "|"
                + d.getAdditionalInfo3() + "|NA|NA|NA|NA|" + d.getRU() + "|" + d.getChecksum();
        Intent sdkIntent = new Intent(this, PaymentOptions.class);
        sdkIntent.putExtra("msg", msg);
        // The email and mobile come from stored preferences, not from the order reply.
        sdkIntent.putExtra("user-email", AppSharedPreferences.getUserEmail(this));
        sdkIntent.putExtra("user-mobile", AppSharedPreferences.getMobileNumber(this));
        // The callback carries this order's id, amount and vehicle number into the SDK's screen.
        // To be put in an extra it has to be Parcelable or Serializable.
        sdkIntent.putExtra("callback", new BillDeskCallBack(orderid, amount, vehicleNumber));
        startActivity(sdkIntent);
        // Closing here ends the first pass; the next step arrives as a new start with the status
        // extra.
        finish();
    }
}
