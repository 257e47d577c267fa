/*
 * Drives four wallet gateways end to end under Robolectric. gateway() stores a 100 toll plus a 2
 * service charge and a pg_id, presses Pay on the confirmation screen, and returns the gateway
 * screen that starts. Each test then acts as the outside party: it hands back an activity result,
 * reads a loaded page, or types OTPs. result() then waits for the gateway screen to finish and
 * reads what it passed to the result screen. Requests are checked with Standin.last(path), and the
 * shared WalletState part holds orders, OTPs, balances and the paid set. Adding a gateway id to
 * the paid set turns a decline into a success. Order numbers run on within a test, so a second
 * payment gets HS8002.
 */
package com.cynerel.highwaysaathi.payment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cynerel.highwaysaathi.AppTestBase;
import com.cynerel.highwaysaathi.PaymentRequestConfirmationActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.RechargeConfirmationActivity;
import com.cynerel.highwaysaathi.payment.oxigen.OxigenBalance;
import com.enstage.elvevio.sdk.InAppPaymentActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import standin.Standin;
import standin.WalletState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ola Money, PhonePe, PayZapp and the Oxigen wallet, from the confirmation screen to the result screen. */
public class WalletPaymentTest extends AppTestBase {

    /**
     * The stored mobile number "9876543210" with 91 in front, the form under which the Oxigen
     * tests look up OTPs and balances in WalletState.
     */
    private static final String MOBILE = "919876543210";

    /**
     * Needs nothing set up beforehand; the pg_id stored here picks the gateway screen that Pay
     * opens, and the returned activity is that gateway screen, already created.
     */
    private static Activity gateway(int pgId) throws Exception {
        // commit() writes synchronously, so the confirmation screen started on the next line
        // already sees the amount, charges and pg_id; the payable total becomes 100 + 2 = 102.
        prefs().edit().putString("plaza_amount", "100").putString("plaza_name", "Kherki Daula").putString("plaza_id", "P7")
                .putString("VehicleNumber", "HR26DK1234").putInt("passtagrechargetypeid", 1).putString("passtagrechargetypename", "Single trip")
                .putString("service_charges", "2").putInt("pg_id", pgId).putString("UserId", "41").putString("mobile_number", "9876543210")
                .putString("user_name", "Asha Rao").putString("user_email", "asha@mail.example").commit();
        Activity confirm = start(PaymentRequestConfirmationActivity.class, new Intent().putExtra("wallet", "Wallet " + pgId));
        click(confirm.findViewById(R.id.pay));
        return nextStarted(confirm);
    }

    /** status and message the result screen got once the gateway screen finished. */
    private static String result(Activity gateway) {
        // Waits at most WAIT for the gateway screen to finish, because it starts the result screen
        // only as it closes.
        idleUntil(gateway::isFinishing, WAIT);
        Intent next = shadowOf(gateway).getNextStartedActivity();
        assertEquals(RechargeConfirmationActivity.class.getName(), next.getComponent().getClassName());
        Bundle b = next.getExtras();
        // Joins four extras with spaces so one assertEquals checks them all; a missing extra shows
        // up as "null" in the string.
        return b.getString("orderId") + " " + b.getString("amount") + " " + b.getString("status") + " " + b.getString("message");
    }

    /** The intent the screen started for a result with this action or class name (earlier starts of the run are skipped). */
    private static Intent startedForResult(Activity activity, String target) {
        // A one-element array so the lambda below can store the match it finds.
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            // Drains the queue of intents started for a result, so each earlier non-matching start
            // is consumed and skipped; the loop stops as soon as one matches.
            for (ShadowActivity.IntentForResult i; found[0] == null && (i = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                // && binds tighter than ||, so the component's class name is compared only when
                // the intent has a component.
                if (target.equals(i.intent.getAction()) || i.intent.getComponent() != null && target.equals(i.intent.getComponent().getClassName())) found[0] = i.intent;
            }
            return found[0] != null;
        }, WAIT);
        return found[0];
    }

    /**
     * Gets the WalletState part of the shared state, creating it on first use, so every call in a
     * test sees the same orders, OTPs and balances.
     */
    private static WalletState wallets() {
        return Standin.state().part(WalletState.class, WalletState::new);
    }

    @Test
    public void olaMoneyHandsTheBillToTheWalletAppAndShowsItsOutcome() throws Exception {
        // Registers an app that resolves the pay action in that package, so the gateway screen
        // finds a handler to start.
        ResolveInfo olaApp = new ResolveInfo();
        olaApp.activityInfo = new ActivityInfo();
        olaApp.activityInfo.packageName = "com.test.olacabs";
        olaApp.activityInfo.name = "com.test.olacabs.Pay";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent("com.olacabs.olamoney.pay").setPackage("com.test.olacabs"), olaApp);
        Activity ola = gateway(12);
        Intent pay = startedForResult(ola, "com.olacabs.olamoney.pay");
        JSONObject bill = new JSONObject(pay.getStringExtra("bill"));
        // The bill's amount is 100 + 2 = 102.0, and the first order of the test is HS8001.
        assertEquals("HS8001 102.0 hs-ola-key", bill.getString("uniqueId") + " " + bill.getString("amount") + " " + bill.getString("accessToken"));
        assertEquals("12", Standin.last("/API/TransactionReq").param("PaymentGatewayId"));
        // Returns result code 104 with no data; the screen turns this into a Failed result with
        // "Payment failed".
        shadowOf(ola).receiveResult(pay, 104, null);
        assertEquals("HS8001 102.0 Failed Payment failed", result(ola));
    }

    @Test
    public void phonePePostsTheOrderAndThePageReportsTheDecline() throws Exception {
        Activity phonePe = gateway(15);
        WebView page = phonePe.findViewById(R.id.phone_pe);
        // The page loads only after the order has been posted, so the test waits for a loaded URL.
        idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null, WAIT);
        String url = shadowOf(page).getLastLoadedUrl().trim();
        // The loaded URL carries the order number HS8001.
        assertEquals("https://mercury-uat.phonepe.com/transact?id=HS8001", url);
        assertEquals("HSPHONEPE", new JSONObject(Standin.last("/phonepe/pay").body).getString("merchantId"));
        ByteArrayOutputStream html = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            in.transferTo(html);
        }
        // Pulls the first single-quoted argument of showToast out of the page's HTML; (?s) lets .*
        // run across newlines, and with no match the whole HTML would pass through unchanged.
        String said = html.toString("UTF-8").replaceAll("(?s).*showToast\\('([^']*)'.*", "$1");
        Object js = shadowOf(page).getJavascriptInterface("PurchaseJSInterface");
        // Calls the bridge method by reflection, as the page's script would, which makes the
        // screen finish with the declined outcome.
        js.getClass().getMethod("showToast", String.class).invoke(js, said);
        assertEquals("HS8001 102.0 failed transaction failed", result(phonePe));
        assertEquals("Failed", wallets().orders.get("HS8001").status);
    }

    @Test
    public void aPhonePeReplyWithoutItsPageShowsTheNetworkPopupInsteadOfABlankPage() throws Exception {
        Activity phonePe = gateway(15);
        // Polls every 20 ms, at most WAIT times, until the order shows up in WalletState.
        for (int i = 0; i < WAIT && wallets().orders.isEmpty(); i++) Thread.sleep(20); // the order is saved; the app has not posted it yet
        wallets().orders.clear(); // so PhonePe refuses it, with no page to redirect to
        // Waits for the network popup, recognised by its confirm button, instead of any page load.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ld_btn_confirm) != null, WAIT));
        assertNull(shadowOf((WebView) phonePe.findViewById(R.id.phone_pe)).getLastLoadedUrl());
    }

    @Test
    public void payZappPaysThroughItsSdkAndTheServerChargesOrDeclines() throws Exception {
        Activity payZapp = gateway(8);
        // The SDK screen is started with the gateway's own intent, and its result intent is handed
        // back, so the decline comes from the SDK's answer.
        Intent sdk = startedForResult(payZapp, InAppPaymentActivity.class.getName());
        Activity declined = start(InAppPaymentActivity.class, sdk);
        shadowOf(payZapp).receiveResult(sdk, Activity.RESULT_OK, shadowOf(declined).getResultIntent());
        // This gateway reports the amount as "102", without the ".0" the other gateways show.
        assertEquals("HS8001 102 Failed Payment failed", result(payZapp));
        Standin.Request charge = Standin.last("/api/PayzAppCharge");
        // The charge request carries the amount in hundredths: 102 × 100 = 10200.
        assertEquals("1 HS8001 10200", charge.param("resCode") + " " + charge.param("merTxnId") + " " + charge.param("amount"));
        assertEquals("10200 HR26DK1234 41", Standin.last("/api/PayzApp").param("amount") + " " + Standin.last("/api/PayzApp").param("vehicleNumber")
                + " " + Standin.last("/api/PayzApp").param("gcmid"));

        // Marks gateway 8 as paid, so the next charge in this test succeeds; the new order is
        // HS8002.
        wallets().paid.add("8");
        Activity paying = gateway(8);
        Intent again = startedForResult(paying, InAppPaymentActivity.class.getName());
        shadowOf(paying).receiveResult(again, Activity.RESULT_OK, shadowOf(start(InAppPaymentActivity.class, again)).getResultIntent());
        assertEquals("HS8002 102 Success Payment successfully done", result(paying));
        assertEquals("Success", wallets().orders.get("HS8002").status);
    }

    /** Logs in on the Oxigen login screen with the OTP the wallet service sent (a wrong one first) and opens the balance screen. */
    private static Activity oxigenLogin(Activity login, String mobile) throws Exception {
        // Waits until the wallet service has issued an OTP for this number and the login form is
        // visible.
        idleUntil(() -> wallets().otps.containsKey(mobile) && login.findViewById(R.id.main_view).getVisibility() == View.VISIBLE, WAIT);
        ((EditText) login.findViewById(R.id.edit_otp)).setText("000000");
        // The first login uses the wrong code 000000, so an "Invalid OTP" toast is expected.
        click(login.findViewById(R.id.btn_login));
        idleUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.edit_otp)).setText(wallets().otps.get(mobile));
        click(login.findViewById(R.id.btn_login));
        // The correct code logs in, and the login screen finishes after starting the balance
        // screen.
        idleUntil(login::isFinishing, WAIT);
        wallets().otps.remove(mobile); // before the balance screen opens and asks for a new code
        Activity balance = nextStarted(login);
        assertEquals(OxigenBalance.class, balance.getClass());
        return balance;
    }

    @Test
    public void oxigenLogsInWithTheOtpAndPaysFromTheWallet() throws Exception {
        // Logs in on gateway 5's screen, then waits for the second OTP that the balance screen
        // asks for.
        Activity balance = oxigenLogin(gateway(5), MOBILE);
        idleUntil(() -> wallets().otps.containsKey(MOBILE), WAIT);
        // The balance of 500 is shown before paying.
        assertTrue(visibleTexts(balance).toString().contains("500"));
        ((EditText) balance.findViewById(R.id.edit_otp)).setText(wallets().otps.get(MOBILE));
        click(balance.findViewById(R.id.btn_login));
        // The first payment is declined because gateway 5 is not yet in the paid set, so the
        // balance stays at 500.
        idleUntil(() -> "Payment declined".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        assertEquals(500.0, wallets().wallets.get(MOBILE).balance, 0.001);
        wallets().paid.add("5");
        click(balance.findViewById(R.id.btn_login));
        // Once paid, the same button pays for order HS8002, and 500 − 102 leaves 398.
        assertEquals("HS8002 102.0 Success Payment successfully done", result(balance));
        assertEquals(398.0, wallets().wallets.get(MOBILE).balance, 0.001);
        assertEquals("5 9876543210", Standin.last("/API/OxigenTransactionReq").param("PaymentGatewayId") + " "
                + Standin.last("/API/OxigenTransactionReq").param("MobileNumber"));
    }

    @Test
    public void aNewUserSignsUpForAWalletAndAddsTheMissingMoney() throws Exception {
        // A stored wallet number and date of birth are given; for this number, gateway 5's screen
        // goes on to sign-up instead of the balance screen.
        prefs().edit().putString("oxigen_number", "9123456789").putString("user_dob", "05/03/1990").commit();
        Activity login = gateway(5);
        idleUntil(login::isFinishing, WAIT);
        Activity signUp = nextStarted(login);
        // The stored wallet number with 91 in front, the key under which WalletState holds it.
        String mobile = "919123456789";
        idleUntil(() -> wallets().otps.containsKey(mobile), WAIT);
        ((EditText) signUp.findViewById(R.id.edit_otp)).setText(wallets().otps.get(mobile));
        click(signUp.findViewById(R.id.submit));
        idleUntil(signUp::isFinishing, WAIT);
        // The wallet is created with the user name without its space, the stored date of birth,
        // and a zero balance.
        assertEquals("AshaRao 05/03/1990 0.0", wallets().wallets.get(mobile).name + " " + wallets().wallets.get(mobile).dob + " "
                + wallets().wallets.get(mobile).balance);
        Activity balance = oxigenLogin(nextStarted(signUp), mobile);
        // With a balance of 0 against 102 due, the balance screen's button reads Add Money.
        idleUntil(() -> "Add Money".equals(((TextView) balance.findViewById(R.id.btn_login)).getText().toString()), WAIT);
        click(balance.findViewById(R.id.btn_login));
        Activity addMoney = nextStarted(balance);
        // The amount to add is 102 − 0 = 102.
        assertTrue(visibleTexts(addMoney).toString(), visibleTexts(addMoney).contains("Amount to add: Rs. 102"));
        click(addMoney.findViewById(R.id.btn_add_money));
        // The first top-up is declined while gateway 5 is unpaid, so the balance stays at 0.
        idleUntil(() -> "Add money declined".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        assertEquals(0.0, wallets().wallets.get(mobile).balance, 0.001);
        wallets().paid.add("5");
        click(addMoney.findViewById(R.id.btn_add_money));
        idleUntil(addMoney::isFinishing, WAIT);
        Activity again = nextStarted(addMoney);
        // After the top-up, the reopened balance screen's button changes to Pay Toll.
        idleUntil(() -> "Pay Toll".equals(((TextView) again.findViewById(R.id.btn_login)).getText().toString()), WAIT);
        assertEquals(102.0, wallets().wallets.get(mobile).balance, 0.001);
        // The add-money request sends the amount without decimals, the wallet number without 91,
        // the vehicle and the stored UserId.
        assertEquals("102 9123456789 HR26DK1234 41", Standin.last("/API/OxigenAddMoneyRequest").param("amount") + " "
                + Standin.last("/API/OxigenAddMoneyRequest").param("MobNo") + " " + Standin.last("/API/OxigenAddMoneyRequest").param("VechileNo")
                + " " + Standin.last("/API/OxigenAddMoneyRequest").param("UserId"));
    }
}
