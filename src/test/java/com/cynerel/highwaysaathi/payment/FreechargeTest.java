/*
 * Runs a toll payment through pg 6. The confirmation screen starts FreechargeActivity, which
 * starts the checkout SDK's PayInitActivity. GatewayTest.browse drives the SDK's web view, and the
 * outcome comes back as extras for RechargeConfirmationActivity. The tests steer the outcome
 * through the FreechargeState part of Standin's state: paid, surl, furl, config and events. They
 * read the requests Standin recorded to check what the app and the SDK sent. The SDK also fetches
 * its configuration and logs events on its own threads, which is why an @After hook waits for
 * those threads.
 */
package com.cynerel.highwaysaathi.payment;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.cynerel.highwaysaathi.AppTestBase;
import com.cynerel.highwaysaathi.PaymentRequestConfirmationActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.RechargeConfirmationActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.ui.DortarixWebView;
import in.freecharge.checkout.android.pay.PayInitActivity;
import in.freecharge.checkout.android.pay.internal.CheckOutPaymentWebInterFace;
import in.freecharge.checkout.android.utils.NetworkPusher;
import in.freecharge.checkout.android.utils.SdkAnalytics.AnalyticsWorker;
import standin.FreechargeState;
import standin.Standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** FreeCharge (pg 6): from the confirmation screen through the checkout SDK's browser to the result screen. */
public class FreechargeTest extends AppTestBase {

    /** The SDK's requests run on their own threads: they end before the next test resets the server. */
    @After
    public void letTheSdkRequestsEnd() {
        // Polls up to 500 times until no thread is a NetworkPusher and no thread's stack trace
        // names AnalyticsWorker; the result is ignored, so a timeout does not fail the test.
        idleUntil(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(t -> t.getKey() instanceof NetworkPusher
                || Arrays.toString(t.getValue()).contains(AnalyticsWorker.class.getName())), 500);
    }

    private static FreechargeState freecharge() {
        // Gets the FreechargeState part of Standin's state, with FreechargeState::new as its
        // supplier; tests change the returned object, for example paid and furl, and later screens
        // see those changes.
        return Standin.state().part(FreechargeState.class, FreechargeState::new);
    }

    /** The confirmation screen with FreeCharge chosen; Pay opens FreechargeActivity, which starts the SDK's checkout. */
    private static Activity freechargeScreen() throws Exception {
        // Seeds what the toll login and the wallet choice would leave: plaza amount 100 with
        // service charge 2, sent as 102.0, pg_id 6, and the user's details that reappear in the
        // /api/Freecharge request.
        prefs().edit().putString("plaza_amount", "100").putString("plaza_name", "Kherki Daula").putString("plaza_id", "P7")
                .putString("VehicleNumber", "HR26DK1234").putInt("passtagrechargetypeid", 1).putString("passtagrechargetypename", "Single trip")
                .putString("service_charges", "2").putInt("pg_id", 6).putString("UserId", "gcm-1").putString("mobile_number", "9876543210")
                .putString("user_name", "Asha Rao").putString("user_email", "asha@mail.example").commit();
        Activity confirm = start(PaymentRequestConfirmationActivity.class, new Intent().putExtra("wallet", "FreeCharge"));
        click(confirm.findViewById(R.id.pay));
        // This is FreechargeActivity, which Pay started.
        Activity screen = nextStarted(confirm);
        // the last checkout's permission request may still be queued: only a screen start counts
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null && shadowOf(screen).peekNextStartedActivity().getComponent() != null
                || screen.isFinishing(), 200);
        // Returns once the screen has started an activity with a component, or has finished, as it
        // does on the SDK error path; it waits up to 200 polls.
        return screen;
    }

    private static PayInitActivity checkout(Activity screen) throws Exception {
        // The SDK's checkout is the activity FreechargeActivity started.
        return (PayInitActivity) nextStarted(screen);
    }

    private static DortarixWebView web(PayInitActivity checkout) {
        // The checkout's web view sits in the DortarixBrowserFragment found by its id.
        return ((DortarixBrowserFragment) checkout.getSupportFragmentManager().findFragmentById(R.id.dortarix_browser_fragment)).getWebView();
    }

    /** What reached the result screen once FreechargeActivity finished. */
    private static Bundle result(Activity screen) {
        // Waits up to 200 polls for FreechargeActivity to finish, then requires that its next
        // started activity is the result screen.
        idleUntil(screen::isFinishing, 200);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RechargeConfirmationActivity.class.getName(), next.getComponent().getClassName());
        return next.getExtras();
    }

    @Test
    public void aTollPaidWithFreechargeIsDeclinedUnlessTheCheckoutPays() throws Exception {
        Activity screen = freechargeScreen();
        // browse posts the checkout page's form and feeds the return URL to the web view client,
        // which ends the checkout.
        GatewayTest.browse(web(checkout(screen)));
        Bundle shown = result(screen);
        // Joined into one string so that a mismatch shows every field at once; 102.0 is the plaza
        // amount 100 plus the service charge 2.
        assertEquals("FC501 102.0 HR26DK1234 Failed Payment failed", shown.getString("orderId") + " " + shown.getString("amount") + " "
                + shown.getString("vehicleNumber") + " " + shown.getString("status") + " " + shown.getString("message"));
        Standin.Request asked = Standin.last("/api/Freecharge");
        assertEquals("102.0 asha@mail.example 9876543210 Asha Rao HR26DK1234 P7 Kherki Daula gcm-1 1", asked.param("amount") + " "
                + asked.param("email") + " " + asked.param("mobile") + " " + asked.param("customerName") + " " + asked.param("vehicleNumber")
                + " " + asked.param("plazaId") + " " + asked.param("plazaName") + " " + asked.param("gcmid") + " " + asked.param("typeRecharge"));
        Standin.Request posted = Standin.last("/api/v1/co/pay/init");
        assertEquals("checkout.payments.example", posted.host);
        // The checksum that the SDK posted must equal the one Standin stored for order FC501.
        assertEquals(freecharge().orders.get("FC501").checksum, posted.param("checksum"));
        assertEquals("LT-9876543210 HSFREECHARGE", posted.param("loginToken") + " " + posted.param("merchantId"));
        // With paid unset, the order is recorded as Failed.
        assertEquals("Failed", freecharge().orders.get("FC501").status);

        // Setting paid makes the next order, FC502, succeed.
        freecharge().paid = true;
        screen = freechargeScreen();
        PayInitActivity checkout = checkout(screen);
        GatewayTest.browse(web(checkout));
        shown = result(screen);
        assertEquals("FC502 Success Payment successful", shown.getString("orderId") + " " + shown.getString("status") + " " + shown.getString("message"));
        assertTrue(checkout.isFinishing());
        // Starting the result screen with the same extras shows the success message.
        assertTrue(visibleTexts(start(RechargeConfirmationActivity.class, new Intent().putExtras(shown))).contains("Payment successful"));
    }

    @Test
    public void aRequestWithoutItsFailureUrlIsRefusedWithTheSdkErrorCode() throws Exception {
        // An empty failure URL gives the SDK error 007, so the result is read from the screen
        // without driving any checkout.
        freecharge().furl = "";
        Activity screen = freechargeScreen();
        Bundle shown = result(screen);
        assertEquals("Failed FC_ERR_SDK007: payment request fail url not found", shown.getString("status") + " " + shown.getString("message"));
        // With both URLs null, the reported error is 006, the one about the missing success URL.
        freecharge().furl = null;
        freecharge().surl = null;
        shown = result(freechargeScreen());
        assertEquals("FC_ERR_SDK006: payment request success url not found", shown.getString("message"));
    }

    @Test
    public void backingOutOfTheCheckoutCancelsThePayment() throws Exception {
        Activity screen = freechargeScreen();
        PayInitActivity checkout = checkout(screen);
        // Backing out of the checkout ends the payment with status Cancel.
        checkout.onBackPressed();
        Bundle shown = result(screen);
        assertEquals("Cancel Payment cancelled", shown.getString("status") + " " + shown.getString("message"));
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void theOtpBroadcastReachesTheCheckoutPage() throws Exception {
        PayInitActivity checkout = checkout(freechargeScreen());
        DortarixWebView web = web(checkout);
        // An OTP sent as this local broadcast reaches the page as a setOtp javascript call, and
        // the page's demandOtp then returns it.
        LocalBroadcastManager.getInstance(checkout).sendBroadcast(new Intent("FCHRGE_OTP_ACTION").putExtra("FCHRGE_OTP", "482913"));
        // Polls up to 50 times for any URL to be loaded into the web view.
        idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 50);
        assertEquals("javascript:window.setOtp(\"482913\")", shadowOf(web).getLastLoadedUrl());
        assertEquals("482913", ((CheckOutPaymentWebInterFace) shadowOf(web).getJavascriptInterface("fcMerchantSDK")).demandOtp());
    }

    private static long sent(String path) {
        // Counts the recorded requests whose path equals this one exactly.
        return Standin.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    private static CheckOutPaymentWebInterFace page(PayInitActivity checkout) {
        return (CheckOutPaymentWebInterFace) shadowOf(web(checkout)).getJavascriptInterface("fcMerchantSDK");
    }

    @Test
    public void theSdkFetchesItsConfigurationAndKeepsIt() throws Exception {
        // configVersion 9 and loaderTimeOut 45 are seeded so they can be traced into the SDK's
        // kept preferences and into what the page reads.
        freecharge().config.put("configVersion", 9);
        freecharge().config.put("loaderTimeOut", 45);
        PayInitActivity checkout = checkout(freechargeScreen());
        SharedPreferences kept = context().getSharedPreferences("FC_MERCHANT_SDK_CONFIG", Context.MODE_PRIVATE);
        assertTrue(idleUntil(() -> kept.contains("FC_SDK_CONFIG"), 200));
        assertEquals(9, new JSONObject(kept.getString("FC_SDK_CONFIG", null)).getJSONObject("data").getInt("configVersion"));
        assertEquals(45, new JSONObject(page(checkout).getSdkConfig()).getInt("loaderTimeOut"));
        assertEquals("checkout.freecharge.in", Standin.last("/configuration").host);
        // A second checkout fetches the configuration again and sends the kept version, 9.
        freechargeScreen();
        assertTrue(idleUntil(() -> sent("/configuration") == 2, 200));
        assertEquals("9", Standin.last("/configuration").param("configVersion"));
    }

    @Test
    public void sdkEventsWaitInTheQueueUntilLogeventTakesThem() throws Exception {
        // While /logevent goes unanswered, the SDK's event posts do not complete and the events
        // stay queued; five or more attempts are awaited.
        Standin.state().unanswered.add("/logevent");
        PayInitActivity checkout = checkout(freechargeScreen());
        assertTrue(idleUntil(() -> sent("/logevent") >= 5, 200));
        assertTrue(freecharge().events.isEmpty());
        Standin.state().unanswered.clear();
        page(checkout).trackEvent("OTP_PAGE_SHOWN");
        // Once /logevent is answered, the two queued events and the new OTP_PAGE_SHOWN arrive in
        // order, three in all.
        assertTrue(idleUntil(() -> freecharge().events.size() == 3, 200));
        List<String> names = new ArrayList<>();
        for (String event : freecharge().events) names.add(new JSONObject(event).getString("EVENT"));
        assertEquals(Arrays.asList("SDK_INITIALISED", "TRANSACTION_INITIATED", "OTP_PAGE_SHOWN"), names);
        JSONObject init = new JSONObject(freecharge().events.get(0));
        assertEquals("1.0", init.getString("SDK_VERSION"));
        assertTrue(init.has("TIMESTAMP") && init.has("NETWORK_STATE"));
        assertEquals("HSFREECHARGE", new JSONObject(freecharge().events.get(1)).getJSONObject("TRANSACTION_INIT_PARAMS").getString("merchantId"));
    }
}
