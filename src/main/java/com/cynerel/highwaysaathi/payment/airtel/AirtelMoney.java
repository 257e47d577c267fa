/*
 * Builds on GatewayActivity: transaction requests the order as gateway "2", and pay turns the
 * reply into a posted form. successUrl is set in pay and read by returned and status. Those two
 * only run after pay, because the base page listener first checks for null the return URL that
 * postForm sets.
 */
package com.cynerel.highwaysaathi.payment.airtel;

import android.net.Uri;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.model.paytmTransactionRequest.AirtelRequest;
import com.cynerel.highwaysaathi.model.paytmTransactionRequest.AirtelTransactionRequest;
import com.cynerel.highwaysaathi.payment.GatewayActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;

/** Airtel Money (gateway 2): the order is posted to the server's PostUrl, which returns to SU when paid and to FU otherwise. */
public class AirtelMoney extends GatewayActivity<AirtelTransactionRequest> {
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    private String successUrl;

    /**
     * The first argument goes unchanged to BaseActivity; GatewayActivity.onCreate applies the
     * title resource.
     */
    public AirtelMoney() {
        super(15, R.string.gateway_airtel);
    }

    /**
     * The base onCreate calls this before start, so mGitHubApiInterface is set by the time
     * transaction runs.
     */
    @Override
    protected void inject() {
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
    }

    @Override
    protected Call<AirtelTransactionRequest> transaction(String amount, String vehicleNumber, String ipAddress, String mobile, String username,
                                                         String email, String userId, String plazaId, String classId, int rechargeType) {
        return mGitHubApiInterface.airtelInsertTransaction(amount, "2", vehicleNumber, ipAddress, mobile, username, email, userId, plazaId, classId, rechargeType);
    }

    @Override
    protected void pay(AirtelTransactionRequest reply) {
        if (refused(reply.getSuccess(), reply.getMessage(), reply.getData())) {
            return;
        }
        AirtelRequest d = reply.getData();
        // The server's reference replaces the orderId from the intent, so the result screen
        // reports this order.
        orderid = d.getTXNREFNO();
        successUrl = d.getSU();
        // LinkedHashMap keeps the hidden inputs in this order in the generated page, and postForm
        // drops any entry whose value is null.
        Map<String, String> form = new LinkedHashMap<>();
        form.put("MID", d.getMID());
        form.put("TXN_REF_NO", d.getTXNREFNO());
        form.put("END_MID", d.getENDMID());
        form.put("AMT", d.getAMT());
        form.put("SU", d.getSU());
        form.put("FU", d.getFU());
        form.put("DATE", d.getDATE());
        form.put("CUR", d.getCUR());
        // FU is passed as the base return URL, so returned receives it as failureUrl, while the
        // success URL comes from the field.
        postForm(d.getPostUrl(), form, d.getFU());
    }

    @Override
    protected boolean returned(String url, String failureUrl) {
        // Unlike the base check, a load of either URL ends the payment; status then tells the two
        // apart.
        return url.startsWith(successUrl) || url.startsWith(failureUrl);
    }

    @Override
    protected String status(Uri url) {
        // The outcome comes from which URL was loaded, not from a status query parameter. For
        // example, a page under SU gives "Success" and one under FU gives "Failed".
        return url.toString().startsWith(successUrl) ? "Success" : "Failed";
    }
}
