/*
 * Pays through Jio Money. The server records the order under code "3" and returns signed order
 * data. pay copies that data field by field into a form and posts it to the fixed page in
 * JIO_PAY_URL, with returl as the return address. The dotted names such as transaction.amount and
 * subscriber.email are sent as literal form keys. The transaction's external reference becomes
 * orderid.
 */
package com.cynerel.highwaysaathi.payment.jio;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.model.paytmTransactionRequest.JioRequest;
import com.cynerel.highwaysaathi.model.paytmTransactionRequest.JioTransactionRequest;
import com.cynerel.highwaysaathi.payment.GatewayActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;

/** Jio Money (gateway 3): the signed order goes to the Jio Money payment page, which returns to returl. */
public class jioMoneyActivity extends GatewayActivity<JioTransactionRequest> {
    /**
     * The post target is fixed here. ICash Card and M-Pesa instead take theirs from the server
     * reply.
     */
    private static final String JIO_PAY_URL = "https://jiomoney.payments.example/reliance-webpay/jiopayments";
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    public jioMoneyActivity() {
        super(24, R.string.gateway_jio);
    }

    @Override
    protected void inject() {
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
    }

    @Override
    protected Call<JioTransactionRequest> transaction(String amount, String vehicleNumber, String ipAddress, String mobile, String username,
                                                      String email, String userId, String plazaId, String classId, int rechargeType) {
        // "3" is this gateway's code, matching the class comment.
        return mGitHubApiInterface.jioInsertTransaction(amount, "3", vehicleNumber, ipAddress, mobile, username, email, userId, plazaId, classId, rechargeType);
    }

    @Override
    protected void pay(JioTransactionRequest reply) {
        if (refused(reply.getSuccess(), reply.getMessage(), reply.getData())) {
            return;
        }
        JioRequest d = reply.getData();
        // The external reference is the id Jio knows the order by, so it is kept as orderid before
        // posting.
        orderid = d.getTransactionExtref();
        // Values are typed Object so that any getter's result can be put without conversion. The
        // LinkedHashMap keeps the fields in the order they are put.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("merchantid", d.getMerchantid());
        form.put("clientid", d.getClientid());
        form.put("merchantname", d.getMerchantname());
        form.put("channel", d.getChannel());
        form.put("returl", d.getReturl());
        // The checksum and token are passed exactly as the server returned them; neither is
        // computed on the device.
        form.put("checksum", d.getChecksum());
        form.put("token", d.getToken());
        form.put("transaction.extref", d.getTransactionExtref());
        form.put("transaction.timestamp", d.getTransactionTimestamp());
        form.put("transaction.txntype", d.getTransactionTxntype());
        form.put("transaction.amount", d.getTransactionAmount());
        form.put("transaction.currency", d.getTransactionCurrency());
        form.put("subscriber.customername", d.getSubscriberCustomername());
        form.put("subscriber.email", d.getSubscriberEmail());
        form.put("subscriber.mobilenumber", d.getSubscriberMobilenumber());
        form.put("subscriber.city", d.getSubscriberCity());
        form.put("subscriber.state", d.getSubscriberState());
        form.put("subscriber.zipcode", d.getSubscriberZipcode());
        form.put("subscriber.addline1", d.getSubscriberAddline1());
        form.put("subscriber.addline2", d.getSubscriberAddline2());
        // returl is both a form field and the return address given to postForm.
        postForm(JIO_PAY_URL, form, d.getReturl());
    }
}
