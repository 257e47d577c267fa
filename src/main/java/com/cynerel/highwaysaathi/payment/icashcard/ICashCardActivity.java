/*
 * Pays through ICash Card. transaction asks the server to record the order, and pay turns the
 * returned data into a form that postForm submits to the server-given PostUrl. RU is sent both as
 * a form field and as postForm's return address.
 */
package com.cynerel.highwaysaathi.payment.icashcard;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.model.paytmTransactionRequest.ICashCardRequest;
import com.cynerel.highwaysaathi.model.paytmTransactionRequest.ICashCardTransactionRequest;
import com.cynerel.highwaysaathi.payment.GatewayActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;

/** ICash Card (gateway 7): the order is posted to the server's PostUrl, which returns to RU. */
public class ICashCardActivity extends GatewayActivity<ICashCardTransactionRequest> {
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    public ICashCardActivity() {
        super(23, R.string.gateway_icashcard);
    }

    @Override
    protected void inject() {
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
    }

    @Override
    protected Call<ICashCardTransactionRequest> transaction(String amount, String vehicleNumber, String ipAddress, String mobile, String username,
                                                            String email, String userId, String plazaId, String classId, int rechargeType) {
        // The literal "7" is this gateway's code, the same number the class comment gives. The
        // other arguments follow this endpoint's own order.
        return mGitHubApiInterface.icashcardInsertTransaction(amount, "7", vehicleNumber, ipAddress, mobile, username, email, userId, plazaId, classId, rechargeType);
    }

    @Override
    protected void pay(ICashCardTransactionRequest reply) {
        if (refused(reply.getSuccess(), reply.getMessage(), reply.getData())) {
            return;
        }
        ICashCardRequest d = reply.getData();
        // The order number is kept in orderid before the form is posted.
        orderid = d.getOrderno();
        // LinkedHashMap keeps the fields in insertion order, so iterating the form yields them in
        // the order they are put here.
        Map<String, String> form = new LinkedHashMap<>();
        form.put("client_code", d.getClientCode());
        form.put("Merchantkey", d.getMerchantkey());
        form.put("Orderno", d.getOrderno());
        form.put("Amount", d.getAmount());
        form.put("customparam", d.getCustomparam());
        form.put("RU", d.getRU());
        // The post target comes from the server reply. RU goes again as the third argument, the
        // address the page returns to.
        postForm(d.getPostUrl(), form, d.getRU());
    }
}
