/*
 * Pays through Paytm, with two rounds of server calls. transaction records the order under code
 * "1", and pay decodes the returned Customdata into the parameter map for the Paytm SDK's
 * production service. When the SDK reports a finished transaction, onTransactionResponse forwards
 * its fields to the server. It then turns the server's plain-text answer into Success or Failed.
 * Every SDK error or cancel callback goes straight to backToActivity as Failed or Cancel, without
 * asking the server.
 */
package com.cynerel.highwaysaathi.payment.paytm;

import android.net.Uri;
import android.os.Bundle;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.model.paytmTransactionRequest.PaytmTransactionRequest;
import com.cynerel.highwaysaathi.payment.GatewayActivity;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Paytm (gateway 1): the order's Customdata holds the Paytm order parameters signed by the server, URL-encoded
 * (MID, ORDER_ID, TXN_AMOUNT, CHECKSUMHASH, ...), which go to the Paytm SDK. Its transaction
 * response is handed to the server (/Payment/PaytmPaymentResponse), whose answer tells the outcome.
 */
public class PayTmActivity extends GatewayActivity<PaytmTransactionRequest> implements PaytmPaymentTransactionCallback {
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    public PayTmActivity() {
        super(33, R.string.gateway_paytm);
    }

    @Override
    protected void inject() {
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
    }

    @Override
    protected Call<PaytmTransactionRequest> transaction(String amount, String vehicleNumber, String ipAddress, String mobile, String username,
                                                        String email, String userId, String plazaId, String classId, int rechargeType) {
        return mGitHubApiInterface.paytmInsertTransaction(amount, "1", vehicleNumber, ipAddress, mobile, username, email, userId, plazaId, classId, rechargeType);
    }

    @Override
    protected void pay(PaytmTransactionRequest reply) {
        if (refused(reply.getSuccess(), reply.getMessage(), reply.getData())) {
            return;
        }
        // The order number is kept in orderid before the SDK starts.
        orderid = reply.getData().getOrderno();
        HashMap<String, String> order = new HashMap<>();
        // Customdata is split on & into name=value pairs. Limit 2 keeps any later = inside the
        // value, and a pair with no = gets an empty value. Decoding happens after splitting, so an
        // encoded & or = inside a value cannot break the pairs. Example:
        // "MID=m1&TXN_AMOUNT=100.00&X" gives MID→m1, TXN_AMOUNT→100.00 and X→"".
        for (String param : reply.getData().getCustomdata().split("&")) {
            String[] nameValue = param.split("=", 2);
            order.put(Uri.decode(nameValue[0]), nameValue.length > 1 ? Uri.decode(nameValue[1]) : "");
        }
        PaytmPGService service = PaytmPGService.getProductionService();
        service.initialize(new PaytmOrder(order), null);
        // This activity is both the starting context and the callback that receives the outcome.
        service.startPaymentTransaction(this, true, true, this);
    }

    @Override
    public void onTransactionResponse(Bundle r) {
        // RESPMSG is captured before the server call, so the same Paytm text is shown whatever the
        // server answers.
        final String message = r.getString("RESPMSG");
        showProgressDialog("Please Wait...");
        // All response fields, CHECKSUMHASH included, are forwarded by name. The outcome shown
        // comes from the server's answer, not from the SDK's STATUS.
        mGitHubApiInterface.paytmResponse(r.getString("MID"), r.getString("ORDER_ID"), r.getString("TXNAMOUNT"), r.getString("CURRENCY"),
                r.getString("TXNID"), r.getString("BANKTXNID"), r.getString("STATUS"), r.getString("RESPCODE"), message,
                r.getString("TXNDATE"), r.getString("BANKNAME"), r.getString("PAYMENTMODE"), r.getString("GATEWAYNAME"),
                r.getString("CHECKSUMHASH")).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hideProgressDialog();
                // Only a body equal to Success, ignoring case, counts as paid. Any other body,
                // including null, gives Failed with the Paytm message.
                backToActivity("Success".equalsIgnoreCase(response.body()) ? "Success" : "Failed", message);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideProgressDialog();
                // If the server call itself fails, the result is Failed even when Paytm had
                // reported success.
                backToActivity("Failed", "Payment Transaction Failed");
            }
        });
    }

    @Override
    public void networkNotAvailable() {
        backToActivity("Failed", getString(R.string.internet_error_txt));
    }

    @Override
    public void clientAuthenticationFailed(String inErrorMessage) {
        backToActivity("Failed", inErrorMessage);
    }

    @Override
    public void someUIErrorOccurred(String inErrorMessage) {
        backToActivity("Failed", inErrorMessage);
    }

    @Override
    public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
        backToActivity("Failed", inErrorMessage);
    }

    @Override
    public void onBackPressedCancelTransaction() {
        // Backing out of the Paytm screens is reported as Cancel, not Failed.
        backToActivity("Cancel", "Payment cancelled");
    }

    @Override
    public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
        backToActivity("Cancel", inErrorMessage);
    }
}
