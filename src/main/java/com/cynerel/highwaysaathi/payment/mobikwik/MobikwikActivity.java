/*
 * Pays through the MobiKwik wallet. The server records the order under code "4" and returns signed
 * order data. pay copies it into a form and posts it to the fixed MOBIKWIK_URL, with redirecturl
 * as the return address. The order id from the reply becomes orderid.
 */
package com.cynerel.highwaysaathi.payment.mobikwik;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.model.paytmTransactionRequest.MobikwikRequest;
import com.cynerel.highwaysaathi.model.paytmTransactionRequest.MobikwikTransactionRequest;
import com.cynerel.highwaysaathi.payment.GatewayActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;

/** MobiKwik (gateway 4): the signed order goes to the MobiKwik wallet page, which returns to redirecturl. */
public class MobikwikActivity extends GatewayActivity<MobikwikTransactionRequest> {
    /**
     * The post target is fixed here and is not taken from the server reply.
     */
    private static final String MOBIKWIK_URL = "https://mobikwik.wallet.example/wallet";
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    public MobikwikActivity() {
        super(25, R.string.gateway_mobikwik);
    }

    @Override
    protected void inject() {
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
    }

    @Override
    protected Call<MobikwikTransactionRequest> transaction(String amount, String vehicleNumber, String ipAddress, String mobile, String username,
                                                           String email, String userId, String plazaId, String classId, int rechargeType) {
        // "4" is this gateway's code, matching the class comment.
        return mGitHubApiInterface.mobikwikInsertTransaction(amount, "4", vehicleNumber, ipAddress, mobile, username, email, userId, plazaId, classId, rechargeType);
    }

    @Override
    protected void pay(MobikwikTransactionRequest reply) {
        if (refused(reply.getSuccess(), reply.getMessage(), reply.getData())) {
            return;
        }
        MobikwikRequest d = reply.getData();
        // Stored before posting so orderid names the same order the form sends.
        orderid = d.getOrderid();
        // LinkedHashMap keeps the eight fields in the order they are put.
        Map<String, String> form = new LinkedHashMap<>();
        form.put("cell", d.getCell());
        form.put("email", d.getEmail());
        form.put("amount", d.getAmount());
        form.put("orderid", d.getOrderid());
        form.put("merchantname", d.getMerchantname());
        form.put("mid", d.getMid());
        form.put("redirecturl", d.getRedirecturl());
        // The checksum is passed as received from the server; nothing here recomputes it.
        form.put("checksum", d.getChecksum());
        // redirecturl is both a form field and the return address given to postForm.
        postForm(MOBIKWIK_URL, form, d.getRedirecturl());
    }
}
