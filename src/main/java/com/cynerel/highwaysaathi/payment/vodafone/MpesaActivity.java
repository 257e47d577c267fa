/*
 * Pays through M-Pesa. The server records the order under code "11" and returns hashed order data.
 * pay copies it into a form and posts it to the server-given POSTURL, with RETURNURL as the return
 * address. TRANSREFNO becomes orderid.
 */
package com.cynerel.highwaysaathi.payment.vodafone;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.model.mpesa.Data;
import com.cynerel.highwaysaathi.model.mpesa.Mpesa;
import com.cynerel.highwaysaathi.payment.GatewayActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;

/** M-Pesa (gateway 11): the hashed order is posted to the server's POSTURL, which returns to RETURNURL. */
public class MpesaActivity extends GatewayActivity<Mpesa> {
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    public MpesaActivity() {
        super(36, R.string.gateway_mpesa);
    }

    @Override
    protected void inject() {
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
    }

    @Override
    protected Call<Mpesa> transaction(String amount, String vehicleNumber, String ipAddress, String mobile, String username,
                                      String email, String userId, String plazaId, String classId, int rechargeType) {
        // "11" is this gateway's code, matching the class comment.
        return mGitHubApiInterface.mpesaTransaction(amount, "11", vehicleNumber, ipAddress, mobile, username, email, userId, plazaId, classId, rechargeType);
    }

    @Override
    protected void pay(Mpesa reply) {
        if (refused(reply.getSuccess(), reply.getMessage(), reply.getData())) {
            return;
        }
        Data d = reply.getData();
        // The transaction reference is kept in orderid before the form is posted.
        orderid = d.getTRANSREFNO();
        // LinkedHashMap keeps the fourteen fields in the order they are put, with HASH last.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("MCODE", d.getMCODE());
        form.put("TXNDATE", d.getTXNDATE());
        form.put("TRANSREFNO", d.getTRANSREFNO());
        form.put("TXNTYPE", d.getTXNTYPE());
        form.put("AMT", d.getAMT());
        form.put("NARRATION", d.getNARRATION());
        form.put("RETURNURL", d.getRETURNURL());
        form.put("SURCHARGE", d.getSURCHARGE());
        form.put("FILLER1", d.getFILLER1());
        form.put("FILLER2", d.getFILLER2());
        form.put("FILLER3", d.getFILLER3());
        form.put("FILLER4", d.getFILLER4());
        form.put("FILLER5", d.getFILLER5());
        // HASH is passed exactly as returned by the server; nothing here recomputes it.
        form.put("HASH", d.getHASH());
        // The post target comes from the reply. RETURNURL is both a form field and the return
        // address given to postForm.
        postForm(d.getPOSTURL(), form, d.getRETURNURL());
    }
}
