package com.cynerel.highwaysaathi.payment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.webkit.WebView;

import com.cynerel.highwaysaathi.AppTestBase;
import com.cynerel.highwaysaathi.PaymentRequestConfirmationActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.RechargeConfirmationActivity;
import com.enstage.elvevio.sdk.InAppPaymentActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import standin.Standin;
import standin.WalletState;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Ola Money, PhonePe, PayZapp and the Oxigen wallet, from the confirmation screen to the result screen. */
public class WalletPaymentTest extends AppTestBase {

    private static Activity gateway(int pgId) throws Exception {
        prefs().edit().putString("plaza_amount", "100").putString("plaza_name", "Kherki Daula").putString("plaza_id", "P7")
                .putString("VehicleNumber", "HR26DK1234").putInt("passtagrechargetypeid", 1).putString("passtagrechargetypename", "Single trip")
                .putString("app_info", "2").putInt("pg_id", pgId).putString("UserId", "41").putString("mobile_number", "9876543210")
                .putString("user_name", "Asha Rao").putString("user_email", "asha@mail.example").commit();
        Activity confirm = start(PaymentRequestConfirmationActivity.class, new Intent().putExtra("wallet", "Wallet " + pgId));
        click(confirm.findViewById(R.id.pay));
        return nextStarted(confirm);
    }

    /** status and message the result screen got once the gateway screen finished. */
    private static String result(Activity gateway) {
        idleUntil(gateway::isFinishing, 300);
        Intent next = shadowOf(gateway).getNextStartedActivity();
        assertEquals(RechargeConfirmationActivity.class.getName(), next.getComponent().getClassName());
        Bundle b = next.getExtras();
        return b.getString("orderId") + " " + b.getString("amount") + " " + b.getString("status") + " " + b.getString("message");
    }

    /** The intent the screen started for a result with this action or class name (earlier starts of the run are skipped). */
    private static Intent startedForResult(Activity activity, String target) {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            for (ShadowActivity.IntentForResult i; found[0] == null && (i = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                if (target.equals(i.intent.getAction()) || i.intent.getComponent() != null && target.equals(i.intent.getComponent().getClassName())) found[0] = i.intent;
            }
            return found[0] != null;
        }, 200);
        return found[0];
    }

    private static WalletState wallets() {
        return Standin.state().part(WalletState.class, WalletState::new);
    }

    @Test
    public void olaMoneyHandsTheBillToTheWalletAppAndShowsItsOutcome() throws Exception {
        ResolveInfo olaApp = new ResolveInfo();
        olaApp.activityInfo = new ActivityInfo();
        olaApp.activityInfo.packageName = "com.test.olacabs";
        olaApp.activityInfo.name = "com.test.olacabs.Pay";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent("com.olacabs.olamoney.pay").setPackage("com.test.olacabs"), olaApp);
        Activity ola = gateway(12);
        Intent pay = startedForResult(ola, "com.olacabs.olamoney.pay");
        JSONObject bill = new JSONObject(pay.getStringExtra("bill"));
        assertEquals("HS8001 102.0 hs-ola-key", bill.getString("uniqueId") + " " + bill.getString("amount") + " " + bill.getString("accessToken"));
        assertEquals("12", Standin.last("/API/TransactionReq").param("PaymentGatewayId"));
        shadowOf(ola).receiveResult(pay, 104, null);
        assertEquals("HS8001 102.0 Failed Payment failed", result(ola));
    }

    @Test
    public void phonePePostsTheOrderAndThePageReportsTheDecline() throws Exception {
        Activity phonePe = gateway(15);
        WebView page = phonePe.findViewById(R.id.phone_pe);
        idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null, 300);
        String url = shadowOf(page).getLastLoadedUrl().trim();
        assertEquals("https://mercury-uat.phonepe.com/transact?id=HS8001", url);
        assertEquals("HSPHONEPE", new JSONObject(Standin.last("/phonepe/pay").body).getString("merchantId"));
        ByteArrayOutputStream html = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            in.transferTo(html);
        }
        String said = html.toString("UTF-8").replaceAll("(?s).*showToast\\('([^']*)'.*", "$1");
        Object js = shadowOf(page).getJavascriptInterface("PurchaseJSInterface");
        js.getClass().getMethod("showToast", String.class).invoke(js, said);
        assertEquals("HS8001 102.0 failed transaction failed", result(phonePe));
        assertEquals("Failed", wallets().orders.get("HS8001").status);
    }

    @Test
    public void payZappPaysThroughItsSdkAndTheServerChargesOrDeclines() throws Exception {
        Activity payZapp = gateway(8);
        Intent sdk = startedForResult(payZapp, InAppPaymentActivity.class.getName());
        Activity declined = start(InAppPaymentActivity.class, sdk);
        shadowOf(payZapp).receiveResult(sdk, Activity.RESULT_OK, shadowOf(declined).getResultIntent());
        assertEquals("HS8001 102 Failed Payment failed", result(payZapp));
        Standin.Request charge = Standin.last("/api/PayzAppCharge");
        assertEquals("1 HS8001 10200", charge.param("resCode") + " " + charge.param("merTxnId") + " " + charge.param("amount"));
        assertEquals("10200 HR26DK1234 41", Standin.last("/api/PayzApp").param("amount") + " " + Standin.last("/api/PayzApp").param("vehicleNumber")
                + " " + Standin.last("/api/PayzApp").param("gcmid"));
    }
}
